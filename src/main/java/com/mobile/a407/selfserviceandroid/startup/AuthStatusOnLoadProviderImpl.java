/*
 * Turns whether the wrapped AppAuthProvider reports an active user session into an
 * AuthStatusOnLoad value. It asks the provider afresh on every call, so the answer follows sign-in
 * and sign-out rather than being fixed at construction.
 */
package com.mobile.a407.selfserviceandroid.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class AuthStatusOnLoadProviderImpl implements AuthStatusOnLoadProvider {
    public static final int $stable = 8;

    private final AppAuthProvider _appAuthManager;

    public AuthStatusOnLoadProviderImpl(AppAuthProvider appAuthManager) {
        this._appAuthManager = appAuthManager;
    }

    @Override
    public AuthStatusOnLoad getAuthStatusOnLoad() {
        // Example: an active session gives Authenticated, and anything else gives UnAuthenticated.
        if (_appAuthManager.isUserSessionActive()) {
            return AuthStatusOnLoad.Authenticated;
        } else {
            return AuthStatusOnLoad.UnAuthenticated;
        }
    }

    // Falls back to a default AppAuthProviderImpl when bit 0 of the mask is set
    public AuthStatusOnLoadProviderImpl(AppAuthProvider provider, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new AppAuthProviderImpl() : provider);
    }

    public AuthStatusOnLoadProviderImpl() {
        // Mask 1 sets bit 0, so the delegating constructor drops the null provider and builds a
        // new AppAuthProviderImpl in its place.
        this(null, 1, null);
    }
}
