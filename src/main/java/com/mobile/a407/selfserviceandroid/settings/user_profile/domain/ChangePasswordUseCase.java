/*
 * Contract for a password change that takes no input and emits results as a Flow.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain;

import kotlinx.coroutines.flow.Flow;
public interface ChangePasswordUseCase {

    Flow<ChangePasswordResult> execute();
}
