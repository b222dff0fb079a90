/*
 * Password-change outcome: success, or failure holding the causing exception.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain

sealed class ChangePasswordResult {
    object Success: ChangePasswordResult()
    data class Failure(val error: Exception): ChangePasswordResult()
}
