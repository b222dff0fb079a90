/*
 * Holds the profile screen's email field and its error, plus the progress, alert, outcome and
 * error fields for password and email changes.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.presentation

data class ProfileUiState(
    val email: String = "",
    val emailError: String = "",
    
    val isChangingPassword: Boolean = false,
    val showPasswordChangeAlert: Boolean = false,
    val passwordChangeSuccess: Boolean = false,
    val passwordChangeError: String = "",
    
    val isChangingEmail: Boolean = false,
    val showEmailChangeAlert: Boolean = false,
    val emailChangeSuccess: Boolean = false,
    val emailChangeError: String = ""
)
