/*
 * Supplies AccountDetailsViewModel instances to a ViewModelProvider and passes each one the use
 * case given to the constructor. The provider calls create with the requested class. Only
 * AccountDetailsViewModel or one of its supertypes is built, and any other class is rejected with
 * an IllegalArgumentException.
 */
package com.mobile.a407.selfserviceandroid.myAccount.account_details.presentation;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.a407.selfserviceandroid.myAccount.account_details.domain.GetAccountDetailsUseCase;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AccountDetailsViewModelFactory implements ViewModelProvider.Factory {
    private final GetAccountDetailsUseCase getAccountDetailsUseCase;

    /**
     * Constructs a ViewModelFactory with the provided dependencies.
     * @param getAccountDetailsUseCase         The use case for getting account details.
     */
    public AccountDetailsViewModelFactory(
        @NonNull GetAccountDetailsUseCase getAccountDetailsUseCase
    ) {
        Intrinsics.checkNotNullParameter(getAccountDetailsUseCase, "getAccountDetailsUseCase");
        this.getAccountDetailsUseCase = getAccountDetailsUseCase;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom passes when modelClass is AccountDetailsViewModel or a supertype such
        // as ViewModel itself, so the unchecked cast to T holds for the object returned.
        if (modelClass.isAssignableFrom(AccountDetailsViewModel.class)) {
            //noinspection unchecked
            return (T) new AccountDetailsViewModel(
                getAccountDetailsUseCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
