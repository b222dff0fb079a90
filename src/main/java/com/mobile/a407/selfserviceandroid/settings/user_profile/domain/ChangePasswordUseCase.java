package com.mobile.a407.selfserviceandroid.settings.user_profile.domain;

import unnamed.ResultFlow;

public interface ChangePasswordUseCase {

    /**
     * This takes no input. Success or failure arrives only through the returned flow.
     */
    ResultFlow<ChangePasswordResult> execute();
}
