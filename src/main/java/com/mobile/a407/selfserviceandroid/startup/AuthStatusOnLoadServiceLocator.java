/*
 * Hands out AuthStatusOnLoadProvider instances through one shared locator object. Each
 * getDependency call builds a new provider backed by a new AppAuthProviderImpl, so no provider is
 * cached between calls.
 */
package com.mobile.a407.selfserviceandroid.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;

@StabilityInferred(parameters = 1)
public final class AuthStatusOnLoadServiceLocator {
    public static final int $stable = 0;

    public static final AuthStatusOnLoadServiceLocator INSTANCE = new AuthStatusOnLoadServiceLocator();

    private AuthStatusOnLoadServiceLocator() { }

    public final AuthStatusOnLoadProvider getDependency() {
        return new AuthStatusOnLoadProviderImpl(new AppAuthProviderImpl());
    }
}
