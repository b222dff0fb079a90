/*
 * Contract for creating, updating and disabling a pre-authorized debit setup. Each operation
 * returns a Flow of Result, so callers collect the Flow and read success or failure from each
 * emitted Result.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain;

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
public interface PadDebitSetupUseCase {
    Flow<Result<List<PreauthorizedDebitPaymentMethod>>> createPadDebitSetup(PreauthorizedDebitSetup setup);

    /**
     * Disabling needs only the billing account id and yields a DisablePreauthorizedDebitPayment
     * rather than the list of payment methods.
     */
    Flow<Result<DisablePreauthorizedDebitPayment>> disablePadDebitSetup(String billingAccountId);

    Flow<Result<List<PreauthorizedDebitPaymentMethod>>> updatePadDebitSetup(PreauthorizedDebitSetup setup);
}
