package com.mobile.a407.selfserviceandroid.settings.user_profile.domain;

import android.content.Context;

import unnamed.ResultFlow;

public interface ChangeEmailUseCase {

    /**
     * The caller must supply the current password. The outcome comes back through the returned
     * flow, not as a return value.
     */
    ResultFlow<ChangeEmailResult> execute(String currentPassword, Context context);
}
