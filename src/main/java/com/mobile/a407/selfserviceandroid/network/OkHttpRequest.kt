/*
 * Builds and sends HTTP requests through one shared OkHttpClient that carries a
 * NetworkAuthInterceptor, so that interceptor sits on the path of every request made here. The
 * callback-style methods build a request, enqueue it and return the Call so the caller can cancel
 * it, with results going to the given Callback. Some of them add the authorizer's id and access
 * tokens, and one adds headers the caller chooses. The suspend methods take a token as an
 * argument, add a Bearer Authorization header and a CHANNEL header, and suspend through the await
 * extension until OkHttp answers.
 */
package com.mobile.a407.selfserviceandroid.network

import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
object OkHttpRequest
{
    // Resolved once, when the object is first used. The token properties are read each time a
    // request is built, so each call carries whatever values the authorizer holds at that moment.
    private val authManager = AuthServiceLocator.INSTANCE.authorizer
    private var client: OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(NetworkAuthInterceptor())
    .build()

    // Bridges OkHttp's callback API to coroutines. A ContinuationCallback bound to the
    // continuation is enqueued and also registered as the cancellation handler, so cancelling the
    // coroutine reaches it. The cast only succeeds if ContinuationCallback is a (Throwable?) ->
    // Unit function.
    internal suspend inline fun Call.await(): Response = suspendCancellableCoroutine { cont ->
        val callback = ContinuationCallback(this, cont)
        enqueue(callback)
        cont.invokeOnCancellation(callback as (Throwable?) -> Unit)
    }

    // Sends two tokens, both with a Bearer prefix: the id token in a custom Id header and the
    // access token as Authorization.
    fun getPDF(url: String, callback: Callback): Call {
        val lRequest =
            Request.Builder()
                .url(url)
                .addHeader("accept", "application/pdf")
                .addHeader("Id", "Bearer ${authManager.jwtIdToken}")
                .addHeader("Authorization", "Bearer ${authManager.jwtAccessToken}")
                .build()

        val call = client.newCall(lRequest)
        // enqueue returns at once, and OkHttp calls the callback later on one of its own worker
        // threads, not on the caller's thread.
        call.enqueue(callback)
        return call
    }

    fun patchUsualRoute(url: String, jsonBody: String, callback: Callback): Call {
        // toMediaTypeOrNull returns null instead of throwing when a string does not parse. This
        // literal parses to JSON with UTF-8, and the JSON text is encoded with that charset.
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody)
        // x-amz-date carries Date().time, which is epoch milliseconds written as a plain decimal
        // number rather than a formatted timestamp.
        val lRequest =
                Request.Builder()
                .url(url)
                .addHeader("Id", "Bearer ${authManager.jwtIdToken}")
                .addHeader("Authorization", "Bearer ${authManager.jwtAccessToken}")
                .addHeader("accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("accept-language", "en-us")
                .addHeader("accept-encoding", "identity")
                .addHeader("x-amz-date", Date().time.toString())
                .patch(requestBody)
                .build()

        val call = client.newCall(lRequest)
        call.enqueue(callback)
        return call
    }

    // Sends the map as a form-urlencoded body, with no auth headers added here. Fields follow the
    // HashMap's iteration order, which the map does not fix.
    fun post(url: String, parameters: HashMap<String, String>, callback: Callback): Call {
        val requestBody =
                FormBody.Builder()
                .apply {
                    parameters.forEach { entry ->
                        val (key, value) = entry as Map.Entry<*, *>
                        // Keys and values go through toString. An empty map yields an empty form
                        // body.
                        add(key.toString(), value.toString())
                    }
                }
                .build()

        val lRequest =
                Request.Builder()
                .url(url)
                .post(requestBody)
                .build()

        val call = client.newCall(lRequest)
        call.enqueue(callback)
        return call
    }
    // A plain GET with no headers added by this method.
    fun get(url: String, callback: Callback): Call {
        val lRequest =
                Request.Builder()
                .url(url)
                .build()

        val call = client.newCall(lRequest)
        call.enqueue(callback)
        return call
    }
    
    fun getWithCustomHeaders(url: String, headers: Map<String, String>, callback: Callback): Call {
        val requestBuilder = Request.Builder().url(url)
        // addHeader appends rather than replaces, so each map entry becomes exactly one header
        // line.
        headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        val lRequest = requestBuilder.build()
        val call = client.newCall(lRequest)
        call.enqueue(callback)
        return call
    }

    // --- SUSPEND FUNCTIONS WITH TOKEN PASSED ---

    @Throws(IOException::class)
    suspend fun postWithAccessToken(token: String, url: String, body: RequestBody? = null): Response {
        // Diagnostic messages are built here but not written anywhere
        "Making POST request to URL: $url"
        "Request body: ${body?.toString()}"
        
        // A missing body is replaced by an empty form body, because OkHttp's post needs a non-null
        // body.
        val request = Request.Builder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("CHANNEL", "MOBILE_APP")
            .url(url)
            .post(body ?: FormBody.Builder().build())
            .build()
            
        "Request headers: ${request.headers}"
        
        val call = client.newCall(request)
        // Suspends until a response arrives. The caller owns the returned Response and must close
        // it.
        val response = call.await()
        
        "Response code: ${response.code}"
        "Response headers: ${response.headers}"
        "Response body: ${response.peekBody(Long.MAX_VALUE).string()}"
        
        return response
    }

    suspend fun deleteWithAccessToken(token: String, url: String, body: RequestBody? = null): Response {
        // Diagnostic messages are built here but not written anywhere
        """
        Initiating DELETE request:
        URL: $url
        Has Body: ${body != null}
        Token Present: ${token.isNotBlank()}
         Token : $token
    """.trimIndent()

        val request = Request.Builder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("CHANNEL", "MOBILE_APP")
            .url(url)
            .apply {
                // delete() with no argument sends OkHttp's empty request body, and the overload
                // sends the given body unchanged.
                if (body != null) {
                    delete(body)
                } else {
                    delete()
                }
            }
            .build()

        return try {
            val call = client.newCall(request)
            
            val response = call.await()
            
            """
            DELETE Response:
            URL: $url
            Status Code: ${response.code}
            Body:${response.body}
            Success: ${response.isSuccessful}
        """.trimIndent()
            
            response
        } catch (e: Exception) {
            "DELETE request failed for URL: $url"
            // Rethrows the same exception, including CancellationException when the coroutine is
            // cancelled, so callers see the original failure.
            throw e
        }
    }

    // The token goes in the Authorization header exactly as in the access-token methods; which
    // token it is depends only on what the caller passes.
    suspend fun getWithIdToken(token: String, url: String): Response {
        val request = Request.Builder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("CHANNEL", "MOBILE_APP")
            .url(url)
            .get()
            .build()
        val call = client.newCall(request)
        return call.await()
    }

    // Make PUT request with token
    @Throws(IOException::class)
    suspend fun putWithAccessToken(token: String, url: String, body: RequestBody? = null): Response {
        // Diagnostic messages are built here but not written anywhere
        "Starting PUT request to: $url"
        
        val request = Request.Builder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("CHANNEL", "MOBILE_APP")
            .url(url)
            .put(body ?: FormBody.Builder().build())
            .build()

        // Render the request body as text
        val requestBody = when {
            // A FormBody is rendered with toString instead of being serialized.
            body is FormBody -> body.toString()
            body != null -> {
                val buffer = Buffer()
                // writeTo serializes the whole body into the in-memory Buffer, and readUtf8 then
                // decodes it. This reads the body once before the request is sent.
                body.writeTo(buffer)
                buffer.readUtf8()
            }
            else -> "null"
        }
        "PUT request token: $token"
        "PUT request headers: ${request.headers}"
        "PUT request body: $requestBody"
        
        val call = client.newCall(request)
        val response = call.await()
        
        "PUT response code: ${response.code}"
                
        return response
    }
}
