/*
 * Stateless single-argument function that, given a Context, starts the intro page through a new
 * IntroPageRCImpl. The splash screen route uses the shared INSTANCE as its finish action.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.onboarding.intro_page.IntroPageRCImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class IntroPageStarter extends Lambda implements Function1 {
   public static final IntroPageStarter INSTANCE = new IntroPageStarter();

   @Override
   public Object invoke(Object context) {
      // The generic entry point casts its argument to Context, so any other argument type throws
      // ClassCastException, and it always returns Unit.
      invoke((Context) context);
      return Unit.INSTANCE;
   }

   public final void invoke(Context it) {
      new IntroPageRCImpl().start(it);
   }

   public IntroPageStarter() {
      super(1);
   }
}
