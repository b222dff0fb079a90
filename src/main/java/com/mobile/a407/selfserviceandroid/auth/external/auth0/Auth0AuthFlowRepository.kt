/*
 * Auth0 login and logout, each reporting through its callback: a session, possibly null, for
 * login, and a Boolean for logout.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0

import android.content.Context

import com.mobile.a407.selfserviceandroid.messages.GenericSession

interface Auth0AuthFlowRepository {
    suspend fun login(context: Context, params: Map<String, String>, loginCallback: (GenericSession?) -> Unit)
    suspend fun logout(context: Context, logoutResult: (Boolean) -> Unit)
}
