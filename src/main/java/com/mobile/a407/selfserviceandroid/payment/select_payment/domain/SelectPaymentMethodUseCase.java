package com.mobile.a407.selfserviceandroid.payment.select_payment.domain;

import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethod;

import unnamed.DataFlow;
import unnamed.ResultWrapper;

/**
 * Loads the payment method of one billing account as a DataFlow.
 */
public interface SelectPaymentMethodUseCase {
    DataFlow<ResultWrapper<PaymentMethod>> fetchPaymentMethod(String billingAccountId);
}
