package com.mobile.a407.selfserviceandroid.payment.select_payment.domain;

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup;

import java.util.List;

import unnamed.DataFlow;
import unnamed.ResultWrapper;

/**
 * Create and update take the same PreauthorizedDebitSetup and both yield the resulting payment
 * method list; disable needs only the billing account id.
 */
public interface PadDebitSetupUseCase {
    DataFlow<ResultWrapper<List<PreauthorizedDebitPaymentMethod>>> createPadDebitSetup(PreauthorizedDebitSetup setup);

    DataFlow<ResultWrapper<DisablePreauthorizedDebitPayment>> disablePadDebitSetup(String billingAccountId);

    DataFlow<ResultWrapper<List<PreauthorizedDebitPaymentMethod>>> updatePadDebitSetup(PreauthorizedDebitSetup setup);
}
