package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.ContextAction;
import unnamed.Unit;

@StabilityInferred(parameters = 1)
public final class IntroPageDependencyImpl implements IntroPageDependency {
    private final ContextAction<Context, Unit> onFinish;
    public static final int $stable = 0;

    public IntroPageDependencyImpl(IntroPageRC introPageRC) {
        super();
        // The action is read once here, so later values from the RC are not picked up.
        onFinish = introPageRC.getOnIntroPageFinish();
    }

    @Override
    public ContextAction<Context, Unit> getOnFinish() {
        return onFinish;
    }
}
