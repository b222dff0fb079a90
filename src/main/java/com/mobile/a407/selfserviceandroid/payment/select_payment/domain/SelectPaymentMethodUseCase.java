package com.mobile.a407.selfserviceandroid.payment.select_payment.domain;

import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethod;

import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
/**
 * Loads the payment method of one billing account as a Flow.
 */
public interface SelectPaymentMethodUseCase {
    Flow<Result<PaymentMethod>> fetchPaymentMethod(String billingAccountId);
}
