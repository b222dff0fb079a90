package com.mobile.a407.selfserviceandroid.sip;

import kotlin.coroutines.Continuation;
import kotlin.Result;
/**
 * Unlike the Callback-based services here, this contract takes no OkHttp Callback.
 */
public interface AccountStatementService {
    // Fetch the most recent account statement associated with a specific account number.
    Object fetchLatestStatement_0E7RQCE(String accountNumber,
                                        StatementFormat format,
                                        Continuation<? super Result<StatementResponse>> continuation);
}
