package com.mobile.a407.selfserviceandroid.sip

/**
 * Takes no password arguments; its only parameter is the continuation.
 */
interface ChangePasswordService {
    // Sends a request to change the user's account password.
    suspend fun changePassword(): Result<Unit>
}
