package com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.Result;
public interface LinkedAccountDataService {
    /**
     * Suspend-style call: the Result is delivered through the continuation or returned directly;
     * page and pageSize are passed on unchecked.
     */
    @Nullable Object fetchAccounts_0E7RQCE(
            int page,
            int pageSize,
            @NonNull Continuation<? super Result<AccountApiResponse>> continuation
    );
}
