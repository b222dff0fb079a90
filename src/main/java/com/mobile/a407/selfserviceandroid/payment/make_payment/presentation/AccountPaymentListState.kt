/*
 * Immutable screen state: account rows, loading flag and optional error text.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

data class AccountPaymentListState(
    val accounts: List<AccountPaymentListModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
