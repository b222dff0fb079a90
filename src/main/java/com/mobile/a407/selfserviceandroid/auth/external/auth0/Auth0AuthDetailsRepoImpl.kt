/*
 * Reads each token and user field from the credentials the config provider returns, and asks it
 * anew on every call, so no value is cached here. Missing credentials or a missing user turn into
 * null strings or false.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0

import com.mobile.a407.selfserviceandroid.messages.GenericSession

/** The signed-in user's tokens and identity, read from the credentials that Auth0 keeps. */
class Auth0AuthDetailsRepoImpl(
    private val config: Auth0ConfigProvider = Auth0ConfigProviderImpl(),
) : Auth0AuthDetailsRepository {

    override suspend fun getIdToken(): String? = config.getUserCredentials()?.idToken

    override suspend fun getAccessToken(): String? = config.getUserCredentials()?.accessToken

    override suspend fun getRefreshToken(): String? = config.getUserCredentials()?.refreshToken

    override suspend fun getEmail(): String? = config.getUserCredentials()?.user?.email

    override suspend fun getUserId(): String? = config.getUserCredentials()?.user?.getId()

    /**
     * == true maps missing credentials or an absent flag to false.
     */
    override suspend fun isEmailVerified(): Boolean = config.getUserCredentials()?.user?.isEmailVerified == true

    override suspend fun isSessionActive(): Boolean = config.getCredentialsManager().hasValidCredentials()

    /**
     * Fetches the credentials, then asks the credentials manager a second time through
     * isSessionActive; a missing refresh token becomes an empty string.
     */
    override suspend fun getSession(): GenericSession? {
        val credentials = config.getUserCredentials() ?: return null
        return GenericSession(
            credentials.idToken,
            credentials.accessToken,
            credentials.refreshToken ?: "",
            isSessionActive(),
            credentials.user.isEmailVerified == true,
        )
    }
}
