/*
 * Singleton that hands out one shared AppAuthProvider. AuthProviderFactory creates the provider
 * the first time getAuthorizer is called, and every later call returns that same object from the
 * lazy delegate.
 */
package com.mobile.a407.selfserviceandroid.auth;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
@StabilityInferred(parameters = 0)
public final class AuthServiceLocator {
    public static final int $stable = 8;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * provider.
     */
    private static final Lazy authProviderDelegate = LazyKt.lazy(AuthProviderFactory.INSTANCE);

    public static final AuthServiceLocator INSTANCE;

    private final AppAuthProvider getAuthProvider() {
        Lazy delegate = authProviderDelegate;
        return (AppAuthProvider)delegate.getValue();
    }

    public final AppAuthProvider getAuthorizer() {
        return this.getAuthProvider();
    }

    private AuthServiceLocator() {
    }

    static {
        AuthServiceLocator instance = new AuthServiceLocator();
        INSTANCE = instance;
    }
}
