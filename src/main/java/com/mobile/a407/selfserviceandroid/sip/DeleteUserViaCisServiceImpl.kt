/*
 * Deletes the signed-in user's profile through the customer service. deleteUser moves to
 * Dispatchers.IO, gets a JWT access token from the authorizer obtained through the locator, and
 * passes it to performDeleteUser. That method sends a DELETE with bearer and channel headers on
 * the injected OkHttp client and blocks until the reply arrives. The outcome comes back as a
 * Result: success on a 2xx status, otherwise a failure carrying the status code and body, or the
 * caught exception.
 */
package com.mobile.a407.selfserviceandroid.sip

import com.mobile.a407.selfserviceandroid.BuildConfig

import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import java.net.URL
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Dispatchers

class DeleteUserViaCisServiceImpl(
    private val client: OkHttpClient,
    private val baseURL: URL = URL(BuildConfig.SERVER_URL + "/customers"),  // CIS URL
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : DeleteUserViaCisService {
    private val TAG = "DeleteUserViaCisService"

    /**
     * This is a blocking network call, so deleteUser invokes it on Dispatchers.IO to keep the
     * caller's thread free.
     */
    private fun performDeleteUser(accessToken: String): Result<Unit> {
        val url = URL("$baseURL/profile")
        Log.d(TAG, "Sending user deletion request to: $url")

        val request = Request.Builder()
            .url(url)
            .delete()
            .addHeader("Authorization", "Bearer $accessToken") // security JWT
            .addHeader("CHANNEL", "MOBILE_APP") // channel header
            .build()

        Log.d(TAG, "Full request: ${request.method} ${request.url}")
        Log.d(TAG, "Request headers: ${request.headers.names()}")

        // Connection or I/O errors from execute are caught and returned as a failure rather than
        // thrown.
        return try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                Log.d(TAG, "HTTP request successful: ${response.code}")
                response.close()
                Result.success(Unit)
            } else {
                val body = response.body?.string() ?: "No response body"
                Log.d(TAG, "HTTP request failed: ${response.code}")
                Log.d(TAG, "Response body: $body")
                Result.failure(Exception("HTTP error: ${response.code}, Body: $body"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteUser(): Result<Unit> = withContext(Dispatchers.IO) {
        Log.d(TAG, "Deleting User profile:")
        try {
            Log.d(TAG, "Current user ID token:")
            val accessToken = authorizer.getAuthorizer().getJwtAccessToken()
            Log.d(TAG, "HTTP request construction:")
            Log.d(TAG, "Constructing HTTP deletion request:")
            val result = performDeleteUser(accessToken)
            if (result.isSuccess) {
                Log.d(TAG, "User deletion successful")
                Result.success(Unit)
            } else {
                Log.d(TAG, "User deletion failed: ${result.exceptionOrNull()?.message}")
                result
            }
        } catch (e: Exception) {
            Log.d(TAG, "User deletion error")
            Result.failure(e)
        }
    }
}
