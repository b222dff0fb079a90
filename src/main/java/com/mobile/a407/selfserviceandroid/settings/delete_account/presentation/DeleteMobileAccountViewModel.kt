/*
 * Drives the delete-account screen: the UI reads one immutable DeleteAccountUIState through
 * uiState, and every action replaces it with an updated copy. Deletion is gated by typing the
 * confirmation word, which sets canDeleteAccount. deleteAccount then marks loading, looks up the
 * cached device ARN and unregisters the push token when one exists, calling deleteUser afterwards.
 * deleteUser turns the result into either the confirmation modal or an error message and clears
 * loading. The companion factory builds the three use cases from the app's managers.
 */
package com.mobile.a407.selfserviceandroid.settings.delete_account.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.settings.delete_account.domain.DeleteUserViaCisUseCase
import com.mobile.a407.selfserviceandroid.settings.delete_account.domain.GetDeviceArnUseCase
import com.mobile.a407.selfserviceandroid.settings.delete_account.domain.UnregisterDevicePushTokenUseCase
import com.mobile.a407.selfserviceandroid.sip.DeleteUserViaCisService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteMobileAccountViewModel(
    private val getDeviceArnUseCase: GetDeviceArnUseCase,
    private val unregisterDevicePushTokenUseCase: UnregisterDevicePushTokenUseCase,
    private val deleteUserViaCisUseCase: DeleteUserViaCisUseCase
): ViewModel() {
    /**
     * Only this class writes the state; callers observe it through the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(DeleteAccountUIState())
    val uiState: StateFlow<DeleteAccountUIState> = _uiState

    private fun deleteUser() {
        viewModelScope.launch {
            // Only isSuccess is used below; the failure's detail is not passed on, and the user
            // sees one fixed message.
            val deleteResult = deleteUserViaCisUseCase.execute()
            if (deleteResult.isSuccess) {
                _uiState.update {
                    it.copy(
                        showDeleteConfirmationModal = true
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        errorMessage = "There was an error deleting your account. Please try again."
                    )
                }
            }
            // Runs after either branch, so loading ends on success and on failure alike.
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    fun deleteAccount() {
        // Returns without touching state unless updateConfirmText has matched the confirmation
        // word.
        if (!_uiState.value.canDeleteAccount) {
            return
        }
        // Loading is set before the coroutine starts, so the UI sees it at once.
        _uiState.update {
            it.copy(
                isLoading = true
            )
        }

        viewModelScope.launch {

            // if a device ARN exists, then unregister the push token and
            // then delete the user
            val deviceArnCache = getDeviceArnUseCase.invoke()
            // An empty ARN means there is no push registration to undo, so deletion starts
            // directly.
            if (deviceArnCache.isEmpty()) {
                deleteUser()
            } else {
                // deleteUser runs only when the unregister use case invokes this callback.
                unregisterDevicePushTokenUseCase.execute(deviceArnCache) {
                    deleteUser()
                }
            }
        }
    }

    @Suppress("unused")
    fun onDeleteConfirmationModalDismissed() {
        _uiState.update {
            it.copy(
                showDeleteConfirmationModal = false
            )
        }
    }

    /**
     * Setting errorMessage back to null after display keeps the same message from being shown
     * again when the state is collected anew.
     */
    fun onErrorMessageShown() {
        _uiState.update {
            it.copy(
                errorMessage = null
            )
        }
    }

    @Suppress("unused")
    fun updateConfirmText(text: String) {
        // The compare ignores case, so "YES" and "Yes" enable deletion. " yes" does not, because
        // whitespace is not trimmed. Each edit recomputes the flag, so removing a character turns
        // it off again.
        val actual = text.lowercase()
        val expect = "yes"
        _uiState.update {
            it.copy(
                canDeleteAccount = actual == expect
            )
        }
    }

    companion object {
        fun provideFactory(
            awsServicesManager: AWSServicesManager,
            dataModelManager: DataModelManager,
            googleAnalyticsManager: GoogleAnalyticsManager,
            deleteUserViaCisService: DeleteUserViaCisService
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val getDeviceArnUseCase = GetDeviceArnUseCase(dataModelManager)
                val unregisterDevicePushTokenUseCase = UnregisterDevicePushTokenUseCase(awsServicesManager, dataModelManager)
                val deleteUserViaCisUseCase = DeleteUserViaCisUseCase(deleteUserViaCisService, googleAnalyticsManager)
                return DeleteMobileAccountViewModel(getDeviceArnUseCase, unregisterDevicePushTokenUseCase, deleteUserViaCisUseCase) as T
            }
        }
    }

}
