package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data;

import androidx.annotation.NonNull;

import unnamed.Flow;
import unnamed.Result;

/**
 * Returns a stream of Result values for the given account id, which must not be null.
 */
public interface AccountDetailsService {
    @NonNull
    Flow<Result<AccountDetailsResponse>> fetchAccountDetails(@NonNull String accountId);
}
