/*
 * Runs the app's sign-up, login, re-login, silent and general authentication through an Auth0 flow
 * repository, and reads sessions and logs out through the other injected repositories. Each
 * *UsingFlow method opens a channelFlow and builds request parameters from the device's ANDROID_ID
 * and the chosen AuthType. It passes them to the flow repository's login, maps the session handed
 * back to an AppLoginStatus and sends that on the channel. Session and logout calls run in a
 * coroutine on this instance's scope and report back through plain callbacks. The Context is
 * captured once at construction and shared by the device-id lookup and every login.
 */
package com.mobile.a407.selfserviceandroid.auth

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepoImpl
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepository
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthFlowRepository
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthFlowRepositoryImpl
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0ConfigProviderImpl
import com.mobile.a407.selfserviceandroid.messages.GenericSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class AppAuthFlowRepositoryImpl @JvmOverloads constructor(
    authContextProvider: AuthContextProvider = AuthContextProviderImpl(),
    auth0AuthFlowRepository: Auth0AuthFlowRepository = Auth0AuthFlowRepositoryImpl(AuthContextProviderImpl(), Auth0ConfigProviderImpl()),
    auth0DetailsRepository: Auth0AuthDetailsRepository = Auth0AuthDetailsRepoImpl(Auth0ConfigProviderImpl())
) : AppAuthFlowRepository {

    /**
     * Callback-style methods launch here, so their result callbacks are invoked from a coroutine
     * on the main dispatcher.
     */
    private val _coroutineScope = CoroutineScope(Dispatchers.Main)
    private val _context: Context
    private val _auth0AuthFlowRepository: Auth0AuthFlowRepository
    private val _auth0DetailsRepository: Auth0AuthDetailsRepository

    private val TAG = "AppAuthFlowRepositoryImpl"

    init {
        // The provider's context is read once and reused for every login; logout instead uses the
        // context its caller passes.
        this._context = authContextProvider.getContext()
        this._auth0AuthFlowRepository = auth0AuthFlowRepository
        this._auth0DetailsRepository = auth0DetailsRepository
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String {
        // If the setting comes back null, the !! throws; inside the flow methods that exception is
        // caught and turned into Unauthorized.
        return Settings.Secure.getString(
            _context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )!!
    }

    /**
     * Every type gets a "device" entry, then type-specific keys. For example, Signup yields
     * device, screen_hint=signup and prompt=login. Silent reuses the signup hint with prompt=none,
     * ReLogin sets only screen_hint=resend, and General sends the device entry alone.
     */
    private fun getParams(type: AuthType): Map<String, String> {
        var parameters = mutableMapOf<String, String>()
        parameters.put("device", getDeviceId())
        when (type) {
            AuthType.Signup -> {
                parameters["screen_hint"] = AuthType.Signup.name.lowercase()
                parameters["prompt"] = "login"
            }
            AuthType.Login -> {
                parameters["screen_hint"] = AuthType.Login.name.lowercase()
                parameters["prompt"] = "login"
            }
            AuthType.Silent -> {
                parameters["screen_hint"] = AuthType.Signup.name.lowercase()
                parameters["prompt"] = "none"
            }
            AuthType.ReLogin -> {
                parameters["screen_hint"] = "resend"
            }
            AuthType.General -> {}
        }
        return parameters
    }

    /**
     * A null session means Unauthorized; otherwise the email-verified flag chooses between the two
     * authenticated statuses.
     */
    internal fun handleLoginCallback(session: GenericSession?): AppLoginStatus {
        if(session != null){
            if(session.isEmailVerified) {
                return AppLoginStatus.AuthWithEmailVerification
            }
            else{
                return AppLoginStatus.AuthWithoutEmailVerification
            }
        }
        else{
            return AppLoginStatus.Unauthorized
        }
    }


    private suspend fun startAuth(type: AuthType, callback : (GenericSession?) -> Unit){
        val params = getParams(type)
        // The session from the Auth0 repository is forwarded unchanged; how many times this fires
        // depends on that repository.
        _auth0AuthFlowRepository.login(_context, params) {session -> callback(session)}
    }

    override fun getSession(sessionResult: (GenericSession?) -> Unit) {
        _coroutineScope.launch {
            sessionResult(_auth0DetailsRepository.getSession())
        }
    }

    /**
     * Performs the same lookup as getSession and issues no separate refresh request.
     */
    override fun refreshSession(sessionResult: (GenericSession?) -> Unit) {
        _coroutineScope.launch {
            sessionResult(_auth0DetailsRepository.getSession())
        }
    }

    override fun logout(context: Context, result: (Boolean) -> Unit) {
        _coroutineScope.launch {
            // The Boolean from the Auth0 logout is passed straight to the caller's callback.
            _auth0AuthFlowRepository.logout(context){session -> result(session) }
        }
    }

    /**
     * trySend does not suspend, so it can be called from the plain callback; a value the channel
     * won't accept is dropped. awaitClose keeps the flow open for a late callback, so it never
     * completes by itself and collectors must cancel it or take only the first status.
     */
    override fun loginUsingFlow(): Flow<AppLoginStatus> = channelFlow {
        try {
            startAuth(AuthType.Login) {
                channel.trySend(handleLoginCallback(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "login using flow ${e.message}")
            channel.trySend(AppLoginStatus.Unauthorized)
        }

        awaitClose()
    }

    override fun reLoginUsingFlow(): Flow<AppLoginStatus> = channelFlow {
        try {
            startAuth(AuthType.ReLogin) {
                channel.trySend(handleLoginCallback(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Re login ${e.message}")
            channel.trySend(AppLoginStatus.Unauthorized)
        }

        awaitClose()
    }

    override fun signupUsingFlow(): Flow<AppLoginStatus> = channelFlow {
        try {
            startAuth(AuthType.Signup){
                channel.trySend(handleLoginCallback(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "signup using flow ${e.message}")
            channel.trySend(AppLoginStatus.Unauthorized)
        }
        awaitClose()
    }

    override fun silentLoginUsingFlow(): Flow<AppLoginStatus> = channelFlow {
        try {
            startAuth(AuthType.Silent){
                channel.trySend(handleLoginCallback(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "silent login ${e.message}")
            channel.trySend(AppLoginStatus.Unauthorized)
        }
        awaitClose()
    }

    override fun generalLoginUsingFlow(): Flow<AppLoginStatus> = channelFlow {
        try {
            startAuth(AuthType.General){
                channel.trySend(handleLoginCallback(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "general login ${e.message}")
            channel.trySend(AppLoginStatus.Unauthorized)
        }
        awaitClose()
    }

    enum class AuthType{
        Signup,
        Login,
        Silent,
        General,
        ReLogin
    }
}
