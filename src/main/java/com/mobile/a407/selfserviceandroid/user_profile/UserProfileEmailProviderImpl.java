/*
 * Persists one email string in a private SharedPreferences file, which is opened lazily through a
 * Kotlin Lazy delegate. Save, get and clear all go through getSharedPreferences, so the file is
 * first opened by whichever of them runs first. Reads fall back to the default email given at
 * construction. The one-argument constructor sets that default to an empty string.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
@StabilityInferred(parameters = 0)
public final class UserProfileEmailProviderImpl implements UserProfileEmailProvider {

    private static final String TAG = "UserProfileEmailProvider";
    private final Context context;
    private final String defaultEmail;
    public static final Companion Companion = new Companion(null);

    // Stability marker
    public static final int $stable = 8;


    private static final String PREFS_NAME = "user_profile_prefs";
    private static final String KEY_EMAIL = "user_email";

    // Use Lazy for SharedPreferences initialization
    private final Lazy<SharedPreferences> sharedPreferencesDelegate =
            LazyKt.lazy(new Function0<SharedPreferences>() {
                @Override
                public SharedPreferences invoke() {
                    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            });


    public UserProfileEmailProviderImpl(Context context, String defaultEmail) {
        this.context = context;
        this.defaultEmail = defaultEmail;
    }

    public UserProfileEmailProviderImpl(Context context) {
        this(context, "");
    }


    // Access the SharedPreferences
    private SharedPreferences getSharedPreferences() {
        return sharedPreferencesDelegate.getValue();
    }


    // Method to save a value to SharedPreferences
    @Override
    public void saveEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        new StringBuilder().append("Saving email: ").append(email);
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // getEmail right after this sees the new email.
        getSharedPreferences().edit().putString(KEY_EMAIL, email).apply();

    }

    // Method to retrieve a value from SharedPreferences
    @Override
    public String getEmail() {
        String value = getSharedPreferences().getString(KEY_EMAIL, defaultEmail);
        // If getString yields null, defaultEmail is substituted. With the one-argument constructor
        // and nothing saved yet, the result is "".
        if (value == null) {
            value = defaultEmail;
        }
        // This throws only if both the stored value and defaultEmail are null, which requires
        // passing null as defaultEmail to the two-argument constructor.
        Intrinsics.checkNotNull(value);
        String result  = value;

        new StringBuilder().append("Retrieved email: ").append(result);
        return result;
    }

    // Another method to clear the saved data
    @Override
    public void clearEmail() {
        // After removal, getEmail returns defaultEmail again.
        getSharedPreferences().edit().remove(KEY_EMAIL).apply();
    }


    public static final class Companion {
        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker deContructorMarker) {
            this();
        }
    }
}
