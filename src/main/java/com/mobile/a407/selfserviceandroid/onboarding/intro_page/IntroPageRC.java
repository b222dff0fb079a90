/*
 * Route-coordinator contract for the intro pages, exposing the callback to run with a Context when
 * onboarding finishes.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface IntroPageRC extends StartupRouteCoordinator {

    Function1<Context, Unit> getOnIntroPageFinish();
}
