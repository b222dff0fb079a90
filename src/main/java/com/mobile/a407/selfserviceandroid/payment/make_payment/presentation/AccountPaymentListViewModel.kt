/*
 * Loads a page of payable accounts through the use case and publishes them as read-only state for
 * the UI. Each call to getAccounts launches in viewModelScope and first sets loading and clears
 * the error. On success it maps the results to list models and appends an "Another Account" entry;
 * on failure it stores the error message. The first page of ten loads on construction.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.a407.selfserviceandroid.payment.make_payment.domain.GetAccountPaymentItemListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountPaymentListViewModel(
    private val getAccountPaymentItemListUseCase: GetAccountPaymentItemListUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(AccountPaymentListState())
    /**
     * Exposed as a read-only StateFlow, so only this class can change the state.
     */
    val state: StateFlow<AccountPaymentListState> = _state

    init {
        getAccounts() // 기본 10개 로드
    }

    /**
     * 계좌 목록 불러오기
     */
    fun getAccounts(page: Int = 1, size: Int = 10) {
        viewModelScope.launch {
            // Clearing the old error here means a retry hides the last failure while it loads.
            _state.update { it.copy(isLoading = true, error = null) }
            getAccountPaymentItemListUseCase(page, size).fold(
                onSuccess = { resultList ->
                    val dtoList: List<AccountPaymentListModel> = resultList.map { dto ->
                        AccountPaymentListModel(
                            id = dto.number,
                            name = dto.owner,
                            amountDue = dto.amountDue,
                            accountNumber = dto.number
                        )
                    }
                    _state.update {
                        // The list is replaced, not appended, so loading page 2 shows only page 2
                        // plus the extra entry.
                        it.copy(
                            isLoading = false,
                            // 마지막에 다른 계좌 옵션 추가
                            accounts = dtoList + AccountPaymentListModel("another", "Another Account", 0.0, "")
                        )
                    }
                },
                onFailure = { e ->
                    _state.update { it.copy(isLoading = false, error = e.message ?: e.toString()) }
                }
            )
        }
    }

}
