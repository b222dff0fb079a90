/*
 * Implements the debit setup use case by checking each argument for null and then forwarding the
 * call to the injected PadDebitSetupService, returning that service's Flow unchanged. No state is
 * kept beyond the service reference. Nothing here collects, maps, retries or caches the Flows, so
 * their timing and error behaviour come entirely from the service.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod;
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup;
import com.mobile.a407.selfserviceandroid.sip.PadDebitSetupService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.Result;
@StabilityInferred(parameters = 0)
public final class PadDebitSetupUseCaseImpl implements PadDebitSetupUseCase {
    public static final int $stable = 8;

    private final PadDebitSetupService padDebitSetupService;

    public PadDebitSetupUseCaseImpl(PadDebitSetupService padDebitSetupService) {
        // A null service passed from Java throws NullPointerException naming the parameter here,
        // at construction, rather than on the first use-case call.
        Intrinsics.checkNotNullParameter(padDebitSetupService, "padDebitSetupService");
        this.padDebitSetupService = padDebitSetupService;
    }

    @Override
    public Flow<Result<List<PreauthorizedDebitPaymentMethod>>> createPadDebitSetup(PreauthorizedDebitSetup setup) {
        Intrinsics.checkNotNullParameter(setup, "setup");
        return this.padDebitSetupService.createPadDebitSetup(setup);
    }

    @Override
    public Flow<Result<DisablePreauthorizedDebitPayment>> disablePadDebitSetup(String billingAccountId) {
        Intrinsics.checkNotNullParameter(billingAccountId, "billingAccountId");
        // Only null is rejected; an empty id passes the check and reaches the service as is.
        return this.padDebitSetupService.disablePadDebitSetup(billingAccountId);
    }

    @Override
    public Flow<Result<List<PreauthorizedDebitPaymentMethod>>> updatePadDebitSetup(PreauthorizedDebitSetup setup) {
        Intrinsics.checkNotNullParameter(setup, "setup");
        return this.padDebitSetupService.updatePadDebitSetup(setup);
    }
}
