/*
 * Shared locator that builds a new MainActivityRouterImpl on each getDependency call, wired to the
 * given context and a new AppAuthProviderImpl. A callback status recorded on one returned router
 * is not seen by another.
 */
package com.mobile.a407.selfserviceandroid.startup;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;

@StabilityInferred(parameters = 1)
public final class MainActivityRouterLocator {
    public static final int $stable = 0;

    public static final MainActivityRouterLocator INSTANCE = new MainActivityRouterLocator();

    private MainActivityRouterLocator() { }

    public final MainActivityRouter getDependency(Context context) {
        return new MainActivityRouterImpl(context, new AppAuthProviderImpl());
    }
}
