/*
 * Drives the profile screen by publishing a single ProfileUiState through a StateFlow; each action
 * copies the current value into a new one. fetchEmail loads the stored address and records it as
 * originalEmail, the baseline that canNavigateBack compares the edited field against. Leaving with
 * an unchanged email is allowed at once, while a changed valid email starts a save in
 * viewModelScope and keeps the user on the screen. A successful save moves the baseline to the
 * saved address. Password and email results both raise an alert flag, which the screen clears
 * through the matching AlertShown call.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangeEmailResult
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangeEmailUseCase
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangePasswordResult
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangePasswordUseCase
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.GetUserEmailUseCase
import com.mobile.a407.selfserviceandroid.util.Util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val getUserEmailUseCase: GetUserEmailUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {
    /**
     * Only this class writes the state; uiState exposes a read-only view of the same flow.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    /**
     * Holds the last email that was fetched or saved successfully, and stays empty until one of
     * those happens.
     */
    private var originalEmail = ""

    fun updateEmail(newEmail: String) {
        // Editing the field also clears any earlier emailError, such as the fetch failure message.
        _uiState.update { it.copy(email = newEmail, emailError = "") }
    }

    /**
     * The screen calls this after it shows the password alert, so the flag does not stay set; the
     * outcome and error fields are kept.
     */
    fun passwordChangeAlertShown() {
        _uiState.update {
            it.copy(
                showPasswordChangeAlert = false
            )
        }
    }

    /**
     * Email counterpart of passwordChangeAlertShown; emailChangeSuccess and emailChangeError stay
     * as they were.
     */
    fun emailChangeAlertShown() {
        _uiState.update {
            it.copy(
                showEmailChangeAlert = false
            )
        }
    }

    /**
     * Every result the use case's flow emits clears isChangingPassword and raises the alert, and a
     * later emission overwrites the outcome of an earlier one.
     */
    fun changePassword() {
        viewModelScope.launch {
            _uiState.update { it.copy(isChangingPassword = true) }
            changePasswordUseCase.execute().collect { result ->
                when (result) {
                    is ChangePasswordResult.Success -> {
                        _uiState.update {
                            it.copy(
                                isChangingPassword = false,
                                showPasswordChangeAlert = true,
                                passwordChangeSuccess = true,
                                passwordChangeError = ""
                            )
                        }
                    }

                    is ChangePasswordResult.Failure -> {
                        _uiState.update {
                            it.copy(
                                isChangingPassword = false,
                                showPasswordChangeAlert = true,
                                passwordChangeSuccess = false,
                                passwordChangeError = result.error.message ?: "Unknown error occurred"
                            )
                        }
                    }
                }
            }
        }
    }

    fun canNavigateBack(context: Context): Boolean {
        if (_uiState.value.email == originalEmail) {
            return true
        }

        if (!Util.isValidEmail(_uiState.value.email)) {
            return false
        }

        changeEmail(context)
        return false
    }

    /**
     * Follows the same flow pattern as changePassword, but passes the Context to the use case and
     * moves the baseline on success.
     */
    private fun changeEmail(context: Context) {
        viewModelScope.launch {
            val email = _uiState.value.email
            _uiState.update { it.copy(isChangingEmail = true) }

            // The email is read once, when the save starts; an edit made while it runs is neither
            // sent nor recorded as saved.
            changeEmailUseCase.execute(email, context).collect { result ->
                when (result) {
                    is ChangeEmailResult.Success -> {
                        _uiState.update {
                            it.copy(
                                isChangingEmail = false,
                                showEmailChangeAlert = true,
                                emailChangeSuccess = true,
                                emailChangeError = ""
                            )
                        }
                        // Once the baseline matches the sent address, canNavigateBack returns true
                        // as long as the field still holds it.
                        originalEmail = email
                    }

                    is ChangeEmailResult.Failure -> {
                        _uiState.update {
                            it.copy(
                                isChangingEmail = false,
                                showEmailChangeAlert = true,
                                emailChangeSuccess = false,
                                emailChangeError = result.errorMessage
                            )
                        }
                    }
                }
            }
        }
    }

    fun fetchEmail() {
        viewModelScope.launch {
            // The use case returns a Result, so a failure arrives as a value instead of a thrown
            // exception.
            val result = getUserEmailUseCase()
            if (result.isSuccess) {
                val email = result.getOrThrow()
                originalEmail = email
                _uiState.update { it.copy(email = email) }
            } else {
                // originalEmail is left as it was. If no fetch has ever succeeded, it is still
                // empty, so the cleared field matches it and canNavigateBack allows leaving.
                _uiState.update { it.copy(email = "", emailError = "Error fetching email") }
            }
        }
    }

    companion object {
        /**
         * Builds a factory that captures the three use cases, so the ViewModel can be created with
         * constructor arguments.
         */
        fun provideFactory(
            getUserEmailUseCase: GetUserEmailUseCase,
            changePasswordUseCase: ChangePasswordUseCase,
            changeEmailUseCase: ChangeEmailUseCase
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because a ProfileViewModel is built whatever modelClass is
                 * requested.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ProfileViewModel(
                        getUserEmailUseCase,
                        changePasswordUseCase,
                        changeEmailUseCase
                    ) as T
                }
            }
        }
    }
}
