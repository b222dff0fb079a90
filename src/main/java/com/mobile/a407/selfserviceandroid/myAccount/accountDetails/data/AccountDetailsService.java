/*
 * Declares the data-layer contract that, for an account id, returns a Flow of Result-wrapped
 * account details responses.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
public interface AccountDetailsService {
    @NonNull
    Flow<Result<AccountDetailsResponse>> fetchAccountDetails(@NonNull String accountId);
}
