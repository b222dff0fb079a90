package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;

import unnamed.Function1;
import unnamed.Unit;

/**
 * Supplies the callback the splash screen runs, with itself as Context.
 */
public interface SplashScreenDependency {
   Function1<Context, Unit> getOnFinish();
}
