/*
 * Supplies the Auth0 account, the settable login scheme, scope and audience, and the credentials
 * manager; only the credentials lookup suspends.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0

import com.auth0.android.result.Credentials

import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.CredentialsManager

interface Auth0ConfigProvider {
    fun getAccount(): Auth0
    fun setAudience(audience: String)
    fun getScheme(): String
    fun setScheme(scheme: String)
    fun getScope(): String
    fun setScope(scope: String)
    suspend fun getUserCredentials(): Credentials?
    fun getAudience(): String
    fun getCredentialsManager(): CredentialsManager
}
