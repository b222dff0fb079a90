/*
 * Extends StartupRouteCoordinator with the function to run, given a Context, when the splash
 * screen finishes.
 */
package com.mobile.a407.selfserviceandroid.onboarding.splash_screen;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface SplashScreenRC extends StartupRouteCoordinator {
   Function1<Context, Unit> getOnFinishSplashScreen();
}
