package com.mobile.a407.selfserviceandroid.sip

/**
 * Takes no user identifier; its only parameter is the continuation.
 */
interface DeleteUserViaCisService {
    // Sends a request to remove a user from the CIS system.
    suspend fun deleteUser(): Result<Unit>
}
