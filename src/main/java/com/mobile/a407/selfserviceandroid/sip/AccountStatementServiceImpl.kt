/*
 * Fetches the latest statement for one account in a requested format and returns it as raw bytes.
 * OkHttp's callback API is bridged into a suspending call with suspendCancellableCoroutine. The
 * HTTP outcome is then mapped to a Result: success holding the format and bytes, a failure saying
 * the body was empty, or a failure whose message is the status code. Any Exception raised along
 * the way, including an IOException passed to onFailure, is returned as Result.failure rather than
 * thrown.
 */
package com.mobile.a407.selfserviceandroid.sip

import com.mobile.a407.selfserviceandroid.BuildConfig
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AccountStatementServiceImpl (
    private val client: OkHttpRequest = OkHttpRequest,
    private val baseUrl: String = BuildConfig.SERVER_URL + "/statements",
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : AccountStatementService {

    override suspend fun fetchLatestStatement(accountId: String, format: StatementFormat): Result<StatementResponse> {
       // For example, a baseUrl ending in "/statements" and accountId "42" give
       // ".../statements/42/latest".
       val url = "$baseUrl/$accountId/latest"
        return try {
            // The token is read at each call, and Accept carries the format's MIME type so the
            // server replies in that format.
            val headers = mapOf(
                //Authorization header
                "Authorization" to "Bearer ${authorizer.authorizer.jwtAccessToken}",
                "CHANNEL" to "MOBILE_APP",
                "Accept" to format.mimeType,
            )
            // The coroutine suspends here until one of the two callbacks resumes it.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                client.getWithCustomHeaders(
                    url,
                    headers,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is rethrown at the suspension point, where the catch
                            // below turns it into Result.failure.
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            continuation.resume(response)
                        }
                    },
                )
            }
            // isSuccessful covers status codes 200 to 299.
            if (response.isSuccessful) {
                val byteArray = response.body?.bytes()
                if (byteArray != null) {
                    Result.success(
                        StatementResponse(format, byteArray)
                    )
                } else {
                    Result.failure(Exception("Empty response body"))
                }
            } else {
                response.close()
                // For example, a 404 reply yields a failure whose message is "404".
                Result.failure(Exception(response.code.toString()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            withContext(Dispatchers.IO) { }
        }
    }
}
