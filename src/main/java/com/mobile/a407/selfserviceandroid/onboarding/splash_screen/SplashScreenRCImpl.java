/*
 * Route for the splash screen. start launches SplashScreenActivity, and the finish action is
 * IntroPageStarter. As a result, a completed splash animation leads to the intro page.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
@StabilityInferred(parameters = 1)
public final class SplashScreenRCImpl implements SplashScreenRC {
   public static final int $stable = 0;
   private final Function1<Context, Unit> onFinishSplashScreen;

   public SplashScreenRCImpl() {
      // Uses the shared stateless instance, so every SplashScreenRCImpl holds the same function.
      this.onFinishSplashScreen = IntroPageStarter.INSTANCE;
   }

   @Override
   public Function1<Context, Unit> getOnFinishSplashScreen() {
      return this.onFinishSplashScreen;
   }

   @Override
   public void start(Context ctx) {
      // Only the target component comes from the application context. The launch itself goes
      // through the caller's ctx.
      Intent intent = new Intent(ctx.getApplicationContext(), SplashScreenActivity.class);
      ctx.startActivity(intent);
   }
}
