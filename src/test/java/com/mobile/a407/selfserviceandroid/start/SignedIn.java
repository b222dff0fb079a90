package com.mobile.a407.selfserviceandroid.start;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.result.Credentials;
import com.mobile.a407.selfserviceandroid.BuildConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import standin.StandInServer;

/** A user who has been through the start once and is signed in, as the sign-in would leave them. */
public final class SignedIn {
    private SignedIn() {
    }

    public static void as(String userId) {
        Context context = none();
        new CredentialsManager(new AuthenticationAPIClient(new Auth0(BuildConfig.AUTH0_CLIENT_ID, BuildConfig.AUTH0_DOMAIN)),
                new SharedPreferencesStorage(context)).saveCredentials(credentials(userId));
    }

    /** The credentials the sign-in leaves for this user. */
    public static Credentials credentials(String userId) {
        String token = StandInServer.token(userId);
        return new Credentials(token, token, "Bearer", "refresh-" + userId,
                new Date(System.currentTimeMillis() + 365L * 86400 * 1000), "openid profile email offline_access");
    }

    /** A device that has been through the start once, with no one signed in. */
    public static Context none() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("initial_load", false).commit();
        return context;
    }
}
