/*
 * Email-change outcome: success, or failure with its exception and display message.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain

sealed class ChangeEmailResult {
    object Success: ChangeEmailResult()
    data class Failure(val error: Exception, val errorMessage: String): ChangeEmailResult()
}
