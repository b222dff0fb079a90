/*
 * Singleton factory that the splash activity calls to build its dependency, wired to the concrete
 * SplashScreenRCImpl.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SplashScreenDependencyLocator {
   public static final int $stable = 0;
   public static final SplashScreenDependencyLocator INSTANCE = new SplashScreenDependencyLocator();

   private SplashScreenDependencyLocator() {
   }

   public final SplashScreenDependency getDependency() {
      // Nothing is cached: each call builds a new SplashScreenRCImpl and a new wrapper.
      return new SplashScreenDependencyImpl(new SplashScreenRCImpl());
   }
}
