package com.mobile.a407.selfserviceandroid.settings.delete_account.presentation

/**
 * Defaults give the initial screen: delete disabled, no spinner, no modal and no error.
 */
data class DeleteAccountUIState(
    val canDeleteAccount: Boolean = false,
    val isLoading: Boolean = false,
    val showDeleteConfirmationModal: Boolean = false,
    val errorMessage: String? = null
)
