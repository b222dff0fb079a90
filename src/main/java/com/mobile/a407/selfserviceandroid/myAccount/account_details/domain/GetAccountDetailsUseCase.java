/*
 * Declares the domain step that turns an account id into a Flow emitting Result-wrapped
 * AccountDetails.
 */
package com.mobile.a407.selfserviceandroid.myAccount.account_details.domain;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
public interface GetAccountDetailsUseCase {
    @NonNull
    Flow<Result<AccountDetails>> execute(@NonNull String accountId);
}
