/*
 * Supplies the callback the intro screens invoke with a Context when onboarding finishes.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface IntroPageDependency {

    Function1<Context, Unit> getOnFinish();
}
