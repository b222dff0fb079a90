package com.mobile.a407.selfserviceandroid.payment.select_payment.data;

import kotlin.Result;
import kotlin.coroutines.Continuation;
/**
 * Suspending calls: each result arrives through the continuation, so the returned Object may be a
 * suspension marker rather than the result.
 */
public interface PaymentMethodRepository {
    Object getPadSetup_gIAlu_s(String accountId, Continuation<? super Result<PaymentMethodGetResponseData>> continuation);

    Object postPadSetup_0E7RQCE(String accountId, PaymentMethodPostRequestData paymentMethodPostRequestData, Continuation<? super Result<PaymentMethodPostResponseData>> continuation);
}
