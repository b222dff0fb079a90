package com.mobile.a407.selfserviceandroid.sip

/**
 * Unlike the Callback-based services here, this contract takes no OkHttp Callback.
 */
interface ChangeEmailService {
    // Sends a request to change the user's email address.
    suspend fun changeEmail(newEmailAddress: String): Result<Unit>
}
