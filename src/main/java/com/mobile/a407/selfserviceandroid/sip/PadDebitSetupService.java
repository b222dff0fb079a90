/*
 * Declares the operations that create, update and disable preauthorized debit setups; the
 * implementations are not in this package. Create and update take the same setup body and return
 * the resulting list of payment methods.
 */
package com.mobile.a407.selfserviceandroid.sip;

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
public interface PadDebitSetupService {
    /**
     * These calls return Flow values instead of taking an OkHttp Callback, so nothing is enqueued
     * here.
     */
    public abstract Flow<Result<List<PreauthorizedDebitPaymentMethod>>> createPadDebitSetup(
    PreauthorizedDebitSetup body);

    public abstract Flow<Result<List<PreauthorizedDebitPaymentMethod>>> updatePadDebitSetup(
    PreauthorizedDebitSetup body);

    /**
     * Needs only the payment method ID and returns a single result instead of a list.
     */
    public abstract Flow<Result<DisablePreauthorizedDebitPayment>> disablePadDebitSetup(
    String paymentMethodId);
}
