/*
 * Hands out a UserProfileProvider through the singleton INSTANCE. Each getDependency call builds a
 * fresh UserProfileProviderImpl with its own default auth dependency.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StartupUserProfileServiceLocator {

    private static final String TAG = "StartupUserProfileServiceLocator";
    public static final int $stable = 0;
    public static final StartupUserProfileServiceLocator INSTANCE = new StartupUserProfileServiceLocator();

    private StartupUserProfileServiceLocator() {
    }

    public final UserProfileProvider getDependency() {

        // Nothing is cached, so two calls return two separate providers.
        return new UserProfileProviderImpl();
    }
}
