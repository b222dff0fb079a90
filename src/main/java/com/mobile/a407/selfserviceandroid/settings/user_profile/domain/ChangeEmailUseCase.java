/*
 * Contract for changing the user's email given the current password, emitting results as a Flow.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain;

import android.content.Context;

import kotlinx.coroutines.flow.Flow;
public interface ChangeEmailUseCase {

    Flow<ChangeEmailResult> execute(String currentPassword, Context context);
}
