/*
 * Holds the single shared OkHttp client and auth provider that the service classes use.
 * requestWithHeaders builds an authorized request, and newCall sends it. Callers must build the
 * request first and then pass it to newCall.
 */
package com.mobile.a407.selfserviceandroid.sip;

import com.mobile.a407.selfserviceandroid.BuildConfig;
import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator;
import com.mobile.a407.selfserviceandroid.network.NetworkAuthInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@StabilityInferred(parameters = 0)
public final class SipService {
    public static final com.mobile.a407.selfserviceandroid.sip.SipService INSTANCE = new SipService();
    /**
     * This is read once, when the class loads, but the token is read again each time
     * requestWithHeaders builds a request.
     */
    private static final AppAuthProvider authManager = AuthServiceLocator.INSTANCE.getAuthorizer();
    /**
     * A single client is shared, so every call goes through NetworkAuthInterceptor and uses the
     * same connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkAuthInterceptor()).build();
    public static final int $stable = 8;

    private SipService() {
        super();
    }

    // Creates the call and enqueues it right away
    public final Call newCall(Request request, Callback callback) {
        Call call = client.newCall(request);
        // OkHttp runs the request on its dispatcher threads, so the callback does not run on the
        // calling thread.
        call.enqueue(callback);
        return call;
    }

    public final Request.Builder requestWithHeaders(String url) {
        // Returns the builder so callers can set the method and body; without that, OkHttp sends a
        // GET.
        return new Request.Builder().url(BuildConfig.SERVER_URL + url)
                .addHeader("Authorization", "Bearer " + authManager.getJwtAccessToken())
                .addHeader("Content-Type", "application/json")
                .addHeader("Channel", "MOBILE_APP");
    }
}
