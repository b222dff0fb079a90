package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import unnamed.ContextAction;
import unnamed.Unit;

/**
 * Route coordinator that supplies the action to run when the intro pages finish.
 */
public interface IntroPageRC extends StartupRouteCoordinator {

    ContextAction<Context, Unit> getOnIntroPageFinish();
}
