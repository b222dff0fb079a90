// Stand-in for Auth0's web login and logout (com.auth0.android.provider.WebAuthProvider), a sign-in
// service that can't be had here: there is no browser. A login completes at once: the stand-in
// server's token endpoint (POST {SERVER_URL}/oauth/token) issues the tokens for the user that the
// login hint names, and Auth0's own Credentials keep and decode them. A logout succeeds at once.
package com.auth0.android.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.a407.selfserviceandroid.BuildConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class WebAuthProvider {
    private WebAuthProvider() {
    }

    public static Builder login(Auth0 account) {
        return new Builder(account);
    }

    public static LogoutBuilder logout(Auth0 account) {
        return new LogoutBuilder();
    }

    public static final class Builder {
        private final Auth0 account;
        private final Map<String, String> parameters = new HashMap<>();
        private String scope = "openid profile email";
        private String audience = "";

        Builder(Auth0 account) {
            this.account = account;
        }

        /**
         * The scheme is ignored here. No browser redirect uses it, whereas Auth0 builds the
         * callback URL from it.
         */
        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        public Builder withAudience(String audience) {
            this.audience = audience;
            return this;
        }

        public Builder withParameters(Map<String, ?> parameters) {
            for (Map.Entry<String, ?> e : parameters.entrySet()) {
                this.parameters.put(e.getKey(), String.valueOf(e.getValue()));
            }
            return this;
        }

        /**
         * The context is unused here because no browser page is opened, unlike Auth0's login,
         * which starts one from it.
         */
        public void start(Context context, Callback<Credentials, AuthenticationException> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                JsonObject body = new JsonObject();
                body.addProperty("client_id", account.getClientId());
                body.addProperty("scope", scope);
                body.addProperty("audience", audience);
                parameters.forEach(body::addProperty);
                Request request = new Request.Builder().url(BuildConfig.SERVER_URL + "/oauth/token")
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("token endpoint answered " + response.code());
                    }
                    JsonObject t = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    Credentials credentials = new Credentials(t.get("id_token").getAsString(), t.get("access_token").getAsString(),
                            t.get("token_type").getAsString(), t.get("refresh_token").getAsString(),
                            new Date(System.currentTimeMillis() + t.get("expires_in").getAsLong() * 1000), t.get("scope").getAsString());
                    main.post(() -> callback.onSuccess(credentials));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(new AuthenticationException("a0.sign_in_failed", e.toString())));
                }
            }).start();
        }
    }

    public static final class LogoutBuilder {
        public LogoutBuilder withScheme(String scheme) {
            return this;
        }

        /**
         * No browser page is opened and no session is cleared, unlike Auth0's logout, and the
         * context is unused.
         */
        public void start(Context context, Callback<Void, AuthenticationException> callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }
}
