package com.mobile.a407.selfserviceandroid.network

/**
 * Signals that the user's session has expired.
 */
data class SessionExpiredEvent(
    val message: String = "Your session has expired. Please log in again."
)
