/*
 * Implements IntroPageRC by launching IntroPageActivity and exposing a finish callback that opens
 * the sign-up/sign-in flow. Every instance returns the same stateless lambda.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
@StabilityInferred(parameters = 1)
public final class IntroPageRCImpl implements IntroPageRC {
   public static final int $stable = 0;
   private final Function1<Context, Unit> onIntroPageFinish;

   public IntroPageRCImpl() {
      this.onIntroPageFinish = IntroPageRCImpl$onIntroPageFinish$1.INSTANCE;
   }

   @Override
   public Function1<Context, Unit> getOnIntroPageFinish() {
      return this.onIntroPageFinish;
   }

   @Override
   public void start(Context ctx) {
      // The Intent's target is resolved against the application context, while the launch itself
      // goes through ctx.
      ctx.startActivity(new Intent(ctx.getApplicationContext(), IntroPageActivity.class));
   }
}
