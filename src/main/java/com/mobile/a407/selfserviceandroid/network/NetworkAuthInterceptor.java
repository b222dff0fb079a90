/*
 * An OkHttp interceptor that passes each request down the chain and returns the response
 * unchanged. Around the call it renders the request and response as text, covering URL, method or
 * code, headers and body. A 401 or 403 status also posts a SessionExpiredEvent on the default
 * EventBus from the main thread.
 */
package com.mobile.a407.selfserviceandroid.network;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import org.greenrobot.eventbus.EventBus;
@StabilityInferred(parameters = 1)
public final class NetworkAuthInterceptor implements Interceptor {
    public static final int $stable = 0;

    public NetworkAuthInterceptor() {
        super();
    }

    private final void logRequest(Request request) {
        try {
            StringBuilder builder = new StringBuilder().append("Sending request:\n")
                    .append("URL: " + request.url() + "\n").append("Method: " + request.method() + "\n")
                    .append("Headers: " + request.headers() + "\n");
            RequestBody body = request.body();
            if (body != null) {
                // The request body is written into a separate buffer so that its text can be read
                // as UTF-8.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                builder.append("Body: " + buffer.readUtf8() + "\n");
            }
        } catch (Throwable t) {
            // Rethrows a checked exception from writeTo, such as an IOException, without wrapping
            // it.
            throw sneakyThrow(t);
        }
    }

    private final void logResponse(Response response) {
        try {
            StringBuilder builder = new StringBuilder().append("Received response:\n")
                    .append("URL: " + response.request().url() + "\n").append("Code: " + response.code() + "\n")
                    .append("Headers: " + response.headers() + "\n");
            if (response.body() != null) {
                // peekBody copies the body without consuming it, so callers can still read the
                // original response body.
                builder.append("Body: " + response.peekBody(Long.MAX_VALUE).string() + "\n");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        logResponse(response);
        // Both unauthorized and forbidden count as an expired session.
        if (response.code() == 401 || response.code() == 403) {
            // Posting through the main looper delivers the event on the main thread, whichever
            // OkHttp thread ran the call, and does not block the return.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new SessionExpiredEvent()));
        }
        return response;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does not check at runtime and any Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
