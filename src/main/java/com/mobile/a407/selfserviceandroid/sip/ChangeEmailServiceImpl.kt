/*
 * Changes the signed-in customer's email by POSTing {"emailAddress": newEmail} to the profile
 * email endpoint, authenticated with a bearer JWT. changeEmail is the entry point: it switches to
 * Dispatchers.IO, reads the access token and delegates to performChangeEmail. performChangeEmail
 * runs the OkHttp call synchronously, which blocks, so it needs that IO context. Only status 204
 * counts as success, and any other status becomes a failure carrying the code and the body text.
 * Exceptions in either method are returned as Result.failure rather than thrown.
 */
package com.mobile.a407.selfserviceandroid.sip

import com.mobile.a407.selfserviceandroid.BuildConfig

import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URL

class ChangeEmailServiceImpl(
    private val client: OkHttpClient,
    private val baseURL: URL = URL(BuildConfig.SERVER_URL + "/customers"),
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : ChangeEmailService {
    
    private val TAG = "ChangeEmailService"

    /**
     * This method blocks on the network, so it must not run on the main thread; changeEmail calls
     * it inside Dispatchers.IO.
     */
    private fun performChangeEmail(accessToken: String, newEmail: String): Result<Unit> {
        // For example, a baseURL ending in "/customers" gives ".../customers/profile/email".
        val changeURL = URL("$baseURL/profile/email")
        Log.d(TAG, "Sending email change request to: $changeURL")

        // JSONObject escapes the email string, so quotes or backslashes in it cannot break the
        // JSON body.
        val jsonBody = JSONObject().apply {
            put("emailAddress", newEmail)
        }.toString()

        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val request = okhttp3.Request.Builder()
            .url(changeURL)
            .post(requestBody)
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("CHANNEL", "MOBILE_APP")
            .addHeader("Content-Type", "application/json")
            .build()

        // Log the request method, URL and header names
        Log.d(TAG, "Full request: ${request.method} ${request.url}")
        // Only header names are logged, so the bearer token value does not reach the log.
        Log.d(TAG, "Request headers: ${request.headers.names()}")

        return try {
            val response = client.newCall(request).execute()
            // Any other status, including 200 with a body, is treated as a failure.
            if (response.code == 204) {
                Log.d(TAG, "HTTP request successful: ${response.code}")
                response.close()
                Result.success(Unit)
            } else {
                // string() reads the whole body; when there is no body, the placeholder text goes
                // into the error message instead.
                val responseBody = response.body?.string() ?: "No response body"
                Log.d(TAG, "HTTP request failed: ${response.code}")
                Log.d(TAG, "Response body: $responseBody")
                Result.failure(Exception("HTTP error: ${response.code}, Body: $responseBody"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun changeEmail(newEmail: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Starting email change process")
            try {
                Log.d(TAG, "Retrieving access token")
                val accessToken = authorizer.authorizer.jwtAccessToken
                Log.d(TAG, "Successfully retrieved access token")
                
                Log.d(TAG, "Starting HTTP request for email change")
                val result = performChangeEmail(accessToken, newEmail)
                
                if (result.isSuccess) {
                    Log.d(TAG, "Email change completed successfully")
                    Result.success(Unit)
                } else {
                    Log.e(TAG, "Email change failed: ${result.exceptionOrNull()?.message}")
                    // The failed Result is returned as is, so the caller gets the exception built
                    // in performChangeEmail.
                    result
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception during email change", e)
                Result.failure(e)
            }
        }
    }
}
