/*
 * Shared locator whose getDependency builds a new InitialLoadStatusImpl on each call. The
 * instances hold no state, because the flag lives in shared preferences.
 */
package com.mobile.a407.selfserviceandroid.startup;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InitialLoadServiceLocator {
    public static final int $stable = 0;

    public static final InitialLoadServiceLocator INSTANCE = new InitialLoadServiceLocator();

    private InitialLoadServiceLocator() { }

    public final InitialLoadStatusProvider getDependency() {
        return new InitialLoadStatusImpl();
    }
}
