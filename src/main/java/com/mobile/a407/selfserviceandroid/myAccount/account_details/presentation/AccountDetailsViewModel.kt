package com.mobile.a407.selfserviceandroid.myAccount.account_details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.a407.selfserviceandroid.myAccount.account_details.domain.GetAccountDetailsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the UI state and business logic required to fetch and display account details.
 *
 * This class interacts with `GetAccountDetailsUseCase` to perform data fetching and updates the UI state reactively using `StateFlow`.
 *
 * @property getAccountDetailsUseCase Use case responsible for retrieving account details from the data layer.
 */
class AccountDetailsViewModel(
    private val getAccountDetailsUseCase: GetAccountDetailsUseCase
) : ViewModel() {

    // Holds the current state of the UI. Initial state is Loading.
    private val _uiState = MutableStateFlow<AccountDetailsUiState>(AccountDetailsUiState.Loading)

    // Publicly exposed immutable UI state flow to be observed in the UI layer.
    val uiState: StateFlow<AccountDetailsUiState> = _uiState

    /**
     * Initiates the process of fetching account details for the specified [accountId].
     * Sets the loading state, performs the async call via coroutine, and updates the state to
     * either success with the account detail or error with the corresponding message.
     *
     * @param accountId The unique identifier of the account whose details are to be fetched.
     */
    fun fetchAccountDetails(accountId: String) {
        // Launched in viewModelScope, so collection stops when this ViewModel is cleared.
        viewModelScope.launch {
            // Set the UI to loading state before the request begins.
            _uiState.value = AccountDetailsUiState.Loading

            // Every emission replaces the state, so a flow that emits several results leaves the
            // UI showing the last one.
            getAccountDetailsUseCase.execute(accountId).collect { result ->
                // Transform the result into the appropriate UI state.
                _uiState.value = if (result.isSuccess) {
                    AccountDetailsUiState.Success(result.getOrNull()!!)
                } else {
                    // Falls back to "Unknown error" when the failure has no exception or the
                    // exception has no message.
                    AccountDetailsUiState.Error(result.exceptionOrNull()?.message ?: "Unknown error")
                }
            }
        }
    }
}
