/*
 * Builds SelectPaymentViewModel instances for ViewModelProvider, passing in the two use cases, the
 * mock-data and PAC flags, and the analytics tracker given at construction. Every model it creates
 * shares these same instances. Requests for any other class are rejected with an exception.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.a407.selfserviceandroid.payment.select_payment.analytics.SelectPaymentAnalyticsTracker;
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.PadDebitSetupUseCase;
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.SelectPaymentMethodUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 1)
public final class SelectPaymentViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 0;

    private final SelectPaymentAnalyticsTracker analyticsTracker;
    private final boolean isPacEnabled;

    private final PadDebitSetupUseCase padDebitSetupUseCase;

    private final SelectPaymentMethodUseCase selectPaymentMethodUseCase;
    private final boolean useMockData;

    // Default-argument constructor: bit 4 defaults useMockData, bit 8 defaults isPacEnabled
    public SelectPaymentViewModelFactory(SelectPaymentMethodUseCase selectPaymentMethodUseCase, PadDebitSetupUseCase padDebitSetupUseCase, boolean useMockData, boolean isPacEnabled, SelectPaymentAnalyticsTracker selectPaymentAnalyticsTracker, int mask, DefaultConstructorMarker marker) {
        // A flag whose mask bit is set becomes false whatever value was passed. For example, mask
        // 12 gives false for both flags, while mask 4 forces useMockData to false and keeps the
        // passed isPacEnabled.
        this(selectPaymentMethodUseCase, padDebitSetupUseCase, (mask & 4) != 0 ? false : useMockData, (mask & 8) != 0 ? false : isPacEnabled, selectPaymentAnalyticsTracker);
    }

    public SelectPaymentViewModelFactory(SelectPaymentMethodUseCase selectPaymentMethodUseCase, PadDebitSetupUseCase padDebitSetupUseCase, boolean useMockData, boolean isPacEnabled, SelectPaymentAnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(selectPaymentMethodUseCase, "selectPaymentMethodUseCase");
        Intrinsics.checkNotNullParameter(padDebitSetupUseCase, "padDebitSetupUseCase");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        this.selectPaymentMethodUseCase = selectPaymentMethodUseCase;
        this.padDebitSetupUseCase = padDebitSetupUseCase;
        this.useMockData = useMockData;
        this.isPacEnabled = isPacEnabled;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for SelectPaymentViewModel itself or any supertype such as
        // ViewModel, so asking for a supertype also yields a SelectPaymentViewModel, and the
        // unchecked cast to T holds in both cases.
        if (modelClass.isAssignableFrom(SelectPaymentViewModel.class)) {
            return (T) new SelectPaymentViewModel(this.selectPaymentMethodUseCase, this.padDebitSetupUseCase, this.useMockData, this.isPacEnabled, this.analyticsTracker);
        }
        // Any class that is neither SelectPaymentViewModel nor one of its supertypes lands here,
        // so this factory serves only that one model.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
