/*
 * Adapts a SplashScreenRC into the SplashScreenDependency that the splash activity reads its
 * finish action from.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
@StabilityInferred(parameters = 1)
public final class SplashScreenDependencyImpl implements SplashScreenDependency {
   public static final int $stable = 0;
   private final Function1<Context, Unit> onFinish;

   public SplashScreenDependencyImpl(SplashScreenRC splashScreenRC) {
      // Read once at construction, so every getOnFinish call returns this same captured function.
      this.onFinish = splashScreenRC.getOnFinishSplashScreen();
   }

   @Override
   public Function1<Context, Unit> getOnFinish() {
      return this.onFinish;
   }
}
