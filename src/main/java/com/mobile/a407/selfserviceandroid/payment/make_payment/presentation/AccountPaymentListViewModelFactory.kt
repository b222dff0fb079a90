/*
 * Builds the account list's view model by hand, wiring its use case to the linked-account and
 * account-details services, which both use the same OkHttpRequest client.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsServiceImpl
import com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data.LinkedAccountDataServiceImpl
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.payment.make_payment.domain.GetAccountPaymentItemListUseCaseImpl

/**
 * Builds the account list's view model over the linked accounts and their details.
 */
class AccountPaymentListViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is never inspected: every requested class receives
     * an AccountPaymentListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AccountPaymentListViewModel(
            GetAccountPaymentItemListUseCaseImpl(
                LinkedAccountDataServiceImpl(OkHttpRequest),
                AccountDetailsServiceImpl(OkHttpRequest)
            )
        ) as T
}
