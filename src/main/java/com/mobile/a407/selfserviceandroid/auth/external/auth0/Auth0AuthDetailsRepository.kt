/*
 * Suspending reads of the signed-in user's Auth0 state: tokens, e-mail, user id, verification and
 * session; the string and session reads may return null.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0

import com.mobile.a407.selfserviceandroid.messages.GenericSession

interface Auth0AuthDetailsRepository {
    suspend fun getIdToken(): String?
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun getEmail(): String?
    suspend fun getUserId(): String?
    suspend fun isEmailVerified(): Boolean
    suspend fun isSessionActive(): Boolean
    suspend fun getSession(): GenericSession?
}
