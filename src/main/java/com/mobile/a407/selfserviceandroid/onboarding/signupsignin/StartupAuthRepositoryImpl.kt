/*
 * Wraps the auth flow repository's re-login, sign-up, login and silent-login status streams as
 * channelFlows for startup, and reads the email from the auth provider. Each flow forwards
 * upstream statuses with trySend; sign-up first waits for the logout callback before it collects.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin

import android.content.Context
import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepository
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.AppLoginStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class StartupAuthRepositoryImpl(
    private val _authFlowProvider: AppAuthFlowRepository,
    private val _authProvider: AppAuthProvider
) : StartupAuthRepository {
    override val email: String?
        get() = _authProvider.email

    override fun startAuth(ctx: Context) {
    }

    override fun reLoginUsingFlow(): Flow<AppLoginStatus> {
        // The collect suspends until the upstream flow completes, so this flow ends when
        // re-login's stream ends.
        return channelFlow {
            _authFlowProvider.reLoginUsingFlow().collect { status ->
                trySend(status)
            }
        }
    }

    override fun signupWithNewEmail(context: Context): Flow<AppLoginStatus> {
        return channelFlow {
            // Sign-up only starts once the current session has been logged out
            _authFlowProvider.logout(context) { loggedOut ->
                if (loggedOut) {
                    // The logout callback cannot suspend, so collection is launched in the flow's
                    // scope on Dispatchers.Default and ends when the collector cancels.
                    this@channelFlow.launch(Dispatchers.Default) {
                        _authFlowProvider.signupUsingFlow().collect { status ->
                            trySend(status)
                        }
                    }
                } else {
                    throw NotImplementedError()
                }
            }
            // Keeps the channel open until the collector cancels; without it the block could
            // return before the logout callback launches sign-up collection.
            awaitClose()
        }
    }

    override fun startAuthUsingFlow(): Flow<AppLoginStatus> {
        return channelFlow {
            // Login statuses pass through unchanged, in upstream order.
            _authFlowProvider.loginUsingFlow().collect {
                trySend(it)
            }
        }
    }

    override fun startSilentLogin(): Flow<AppLoginStatus> {
        return channelFlow {
            // Silent-login statuses are forwarded the same way.
            _authFlowProvider.silentLoginUsingFlow().collect {
                trySend(it)
            }
        }
    }

}
