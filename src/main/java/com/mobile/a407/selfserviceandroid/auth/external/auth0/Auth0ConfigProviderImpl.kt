/*
 * Holds one Auth0 account built from the build's client id and domain, plus login settings that
 * start at fixed defaults and can be replaced through the setters. The credentials manager is
 * created lazily on first use, so the auth context provider's context is read only then.
 * getUserCredentials and getCredentialsManager share that single instance.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.mobile.a407.selfserviceandroid.BuildConfig
import com.mobile.a407.selfserviceandroid.auth.AuthContextProvider
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl

/**
 * The Auth0 tenant (from the build's settings), the login's scheme, scope and audience, and the
 * credentials kept in the app's shared preferences.
 */
class Auth0ConfigProviderImpl(
    private val authContextProvider: AuthContextProvider = AuthContextProviderImpl(),
) : Auth0ConfigProvider {
    private val account = Auth0(BuildConfig.AUTH0_CLIENT_ID, BuildConfig.AUTH0_DOMAIN)
    private var scheme = "https"
    /**
     * offline_access is the standard scope that makes Auth0 issue a refresh token alongside the
     * others.
     */
    private var scope = "openid profile email offline_access"
    /**
     * The build's tenant domain is inserted into the default audience, so it follows whichever
     * tenant the build targets.
     */
    private var audience = "https://${BuildConfig.AUTH0_DOMAIN}/api/v2/"
    private val credentials by lazy {
        CredentialsManager(AuthenticationAPIClient(account), SharedPreferencesStorage(authContextProvider.getContext()))
    }

    override fun getAccount(): Auth0 = account

    override fun setAudience(audience: String) {
        this.audience = audience
    }

    override fun getScheme(): String = scheme

    override fun setScheme(scheme: String) {
        this.scheme = scheme
    }

    override fun getScope(): String = scope

    override fun setScope(scope: String) {
        this.scope = scope
    }

    /** The stored credentials, renewed first when they have expired; null when there are none. */
    override suspend fun getUserCredentials(): Credentials? =
        try {
            // Any CredentialsManagerException, such as nothing stored or a failed renewal, becomes
            // null, so callers see no session rather than an error.
            credentials.awaitCredentials()
        } catch (e: CredentialsManagerException) {
            null
        }

    override fun getAudience(): String = audience

    override fun getCredentialsManager(): CredentialsManager = credentials
}
