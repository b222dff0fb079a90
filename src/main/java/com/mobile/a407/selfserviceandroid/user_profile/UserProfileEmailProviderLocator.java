/*
 * Keeps one process-wide UserProfileEmailProvider in a static field and creates it on first
 * request with double-checked locking. The provider is built from the application context, not
 * from the caller's context. provideDependency replaces the stored provider. resetDependency
 * clears it, so the next getDependency builds a new default.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UserProfileEmailProviderLocator {

    private static final String TAG = "EmailProviderLocator";
    public static final UserProfileEmailProviderLocator INSTANCE = new UserProfileEmailProviderLocator();
    private static UserProfileEmailProvider instance;

    // Stability marker
    public static final int $stable = 8;

    private UserProfileEmailProviderLocator() {
    }

    public final UserProfileEmailProvider getDependency(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserProfileEmailProvider value = instance;
        if (value == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two providers.
            synchronized(this){
                value = instance;
                if (value == null) {
                    UserProfileEmailProviderLocator locator = INSTANCE;
                    // The provider lives in a static field for the whole process, so storing a
                    // short-lived context such as an Activity here would keep that context alive.
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    UserProfileEmailProvider created = locator.createDependency(appContext);
                    value = created;
                    instance = created;
                }
            }
        }
        return value;
    }

    public final void resetDependency$app_release_digital() {
        instance = null;
    }

    private final UserProfileEmailProvider createDependency(Context context) {

        return new UserProfileEmailProviderImpl(context,"");
    }


    // Replaces the email provider instance
    public static final void provideDependency(UserProfileEmailProvider emailProvider) {
        Intrinsics.checkNotNullParameter(emailProvider, "emailProvider");
        // This is not synchronized and simply overwrites any cached instance. Later getDependency
        // calls return this provider.
        instance = emailProvider;
    }
}
