/*
 * Supplies the action, taking a Context, that runs when the splash screen finishes.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface SplashScreenDependency {
   Function1<Context, Unit> getOnFinish();
}
