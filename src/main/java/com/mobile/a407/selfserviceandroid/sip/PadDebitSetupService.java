package com.mobile.a407.selfserviceandroid.sip;

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup;

import java.util.List;

import unnamed.iv;
import unnamed.zv0;

public interface PadDebitSetupService {
    /**
     * These calls return iv values instead of taking an OkHttp Callback, so nothing is enqueued
     * here.
     */
    public abstract iv<zv0<List<PreauthorizedDebitPaymentMethod>>> createPadDebitSetup(
    PreauthorizedDebitSetup body);

    public abstract iv<zv0<List<PreauthorizedDebitPaymentMethod>>> updatePadDebitSetup(
    PreauthorizedDebitSetup body);

    /**
     * Disabling takes only the payment method ID, with no setup body.
     */
    public abstract iv<zv0<DisablePreauthorizedDebitPayment>> disablePadDebitSetup(
    String paymentMethodId);
}
