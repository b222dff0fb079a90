/*
 * Asks the customer service to change the signed-in user's password. changePassword moves to
 * Dispatchers.IO, reads a JWT access token from the authorizer obtained through the locator, and
 * passes it to performChangePassword. That method posts an empty request with bearer and channel
 * headers through the injected OkHttp client and waits for the reply. Each outcome is returned as
 * a Result instead of being thrown: success for a 2xx status, otherwise a failure holding the
 * status code and response body, or the caught exception.
 */
package com.mobile.a407.selfserviceandroid.sip

import com.mobile.a407.selfserviceandroid.BuildConfig

import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import java.net.URL
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers

class ChangePasswordServiceImpl(
    private val client: OkHttpClient, 
    private val baseURL: URL = URL(BuildConfig.SERVER_URL + "/customers"),  // CIS URL
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : ChangePasswordService {
    private val TAG = "ChangePasswordService"

    /**
     * Runs the HTTP call synchronously, so it must stay off the main thread; changePassword calls
     * it inside Dispatchers.IO.
     */
    private fun performChangePassword(token: String): Result<Unit> {
        val url = URL("$baseURL/profile/change-password")
        Log.d(TAG, "Sending password change request to: $url")

        // Empty body without a content type
        val request = Request.Builder()
            .url(url)
            .post(RequestBody.create(null, ByteArray(0)))
            .addHeader("Authorization", "Bearer $token")
            .addHeader("CHANNEL", "MOBILE_APP")
            .build()
            
        Log.d(TAG, "Full request: ${request.method} ${request.url}")
        Log.d(TAG, "Request headers: ${request.headers.names()}")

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

    /**
     * The outer catch covers token lookup; a failed Result from performChangePassword is passed
     * back unchanged.
     */
    override suspend fun changePassword(): Result<Unit> = withContext(Dispatchers.IO) {
        Log.d(TAG, "Initiating password change:")
        try {
            Log.d(TAG, "Current user ID token:")
            val token = authorizer.getAuthorizer().getJwtAccessToken()
            Log.d(TAG, "HTTP request construction:")
            Log.d(TAG, "Constructing HTTP request:")
            val result = performChangePassword(token)
            if (result.isSuccess) {
                Log.d(TAG, "Password change successful")
                Result.success(Unit)
            } else {
                Log.d(TAG, "Password change failed: ${result.exceptionOrNull()?.message}")
                result
            }
        } catch (e: Exception) {
            Log.d(TAG, "Password change error")
            Result.failure(e)
        }
    }
}
