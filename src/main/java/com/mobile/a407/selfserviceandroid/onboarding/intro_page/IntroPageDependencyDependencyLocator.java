/*
 * Singleton factory for the intro pages' dependency. It wraps a new IntroPageRCImpl in an
 * IntroPageDependencyImpl on every call.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class IntroPageDependencyDependencyLocator {
    public static final IntroPageDependencyDependencyLocator INSTANCE = new IntroPageDependencyDependencyLocator();
    public static final int $stable = 0;

    private IntroPageDependencyDependencyLocator() {
        super();
    }

    /**
     * No caching, so the activity and each fragment that falls back to this call get separate
     * instances.
     */
    public final IntroPageDependency getDependency() {
        return new IntroPageDependencyImpl(new IntroPageRCImpl());
    }
}
