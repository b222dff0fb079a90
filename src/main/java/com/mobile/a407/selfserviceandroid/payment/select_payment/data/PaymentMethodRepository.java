package com.mobile.a407.selfserviceandroid.payment.select_payment.data;

import unnamed.ResultWrapper;
import unnamed.SuspendContinuation;

/**
 * Suspending calls: each result arrives through the continuation, so the returned Object may be a
 * suspension marker rather than the result.
 */
public interface PaymentMethodRepository {
    Object getPadSetup_gIAlu_s(String accountId, SuspendContinuation<? super ResultWrapper<PaymentMethodGetResponseData>> continuation);

    Object postPadSetup_0E7RQCE(String accountId, PaymentMethodPostRequestData paymentMethodPostRequestData, SuspendContinuation<? super ResultWrapper<PaymentMethodPostResponseData>> continuation);
}
