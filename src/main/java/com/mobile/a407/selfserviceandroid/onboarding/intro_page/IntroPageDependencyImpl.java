/*
 * Adapts an IntroPageRC to IntroPageDependency by reading its intro-finish callback once in the
 * constructor. getOnFinish then returns that stored function.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
@StabilityInferred(parameters = 1)
public final class IntroPageDependencyImpl implements IntroPageDependency {
    private final Function1<Context, Unit> onFinish;
    public static final int $stable = 0;

    public IntroPageDependencyImpl(IntroPageRC introPageRC) {
        super();
        // Read once here; getOnFinish returns this stored value, not a fresh one from introPageRC.
        onFinish = introPageRC.getOnIntroPageFinish();
    }

    @Override
    public Function1<Context, Unit> getOnFinish() {
        return onFinish;
    }
}
