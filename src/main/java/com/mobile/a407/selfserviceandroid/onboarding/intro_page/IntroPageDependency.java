package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import unnamed.ContextAction;
import unnamed.Unit;

/**
 * Supplies the action run with a context when the intro pages finish.
 */
public interface IntroPageDependency {

    ContextAction<Context, Unit> getOnFinish();
}
