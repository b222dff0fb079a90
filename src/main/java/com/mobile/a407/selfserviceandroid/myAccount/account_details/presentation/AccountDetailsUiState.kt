/*
 * Lists the three states the details screen renders: loading, success carrying the fetched
 * details, and error carrying a message to show.
 */
package com.mobile.a407.selfserviceandroid.myAccount.account_details.presentation

import com.mobile.a407.selfserviceandroid.myAccount.account_details.domain.AccountDetails

sealed class AccountDetailsUiState {
    object Loading : AccountDetailsUiState()
    data class Success(val details: AccountDetails) : AccountDetailsUiState()
    data class Error(val message: String) : AccountDetailsUiState()
}
