/*
 * Builds the account statement view model when a ViewModelProvider asks for it, passing along the
 * use case and account number given to the constructor. Each created instance shares those two
 * values, and any other requested class is refused with an exception.
 */
package com.mobile.a407.selfserviceandroid.account_statement_viewer.presentation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.a407.selfserviceandroid.account_statement_viewer.domain.FetchAccountStatementUseCase;

@StabilityInferred(parameters = 0)
public final class AccountStatementViewerViewModelFactory implements ViewModelProvider.Factory {
    private final FetchAccountStatementUseCase useCase;
    private final java.lang.String accountNumber;
    public static final int $stable = 8;
    
    public AccountStatementViewerViewModelFactory(@org.jetbrains.annotations.NotNull()
    FetchAccountStatementUseCase useCase, @org.jetbrains.annotations.NotNull()
    java.lang.String accountNumber) {
        super();
        this.useCase = useCase;
        this.accountNumber = accountNumber;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public <T extends ViewModel>T create(@org.jetbrains.annotations.NotNull()
    java.lang.Class<T> modelClass) {
        // The check asks whether the requested class can hold an AccountStatementViewerViewModel,
        // so a supertype such as ViewModel itself also passes.
        if (!modelClass.isAssignableFrom(AccountStatementViewerViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast is sound because the check above confirmed that T accepts this type.
        return (T) new AccountStatementViewerViewModel(useCase, accountNumber);
    }
}
