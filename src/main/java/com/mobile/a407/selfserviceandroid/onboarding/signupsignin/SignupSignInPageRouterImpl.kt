/*
 * Routes the onboarding flow between the sign-up/sign-in screen, the email-verification screen, an
 * email-verification web page and MainActivity, based on status values from StartupAuthRepository.
 * The entry points start coroutines on one shared main-thread scope that collect repository flows.
 * Each non-null AppLoginStatus goes to handleAppLoginStatus, which picks the next screen. Screens
 * start in a fresh task, and the calling Activity is finished when the context is one. onCleared
 * cancels the shared scope, after which new launches on it never run.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

import com.mobile.a407.selfserviceandroid.BuildConfig
import com.mobile.a407.selfserviceandroid.MainActivity
import com.mobile.a407.selfserviceandroid.auth.AppLoginStatus
import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SignupSignInPageRouterImpl(authRepository: StartupAuthRepository) :
    SignupSignInPageRouter {
    private val TAG = "SignupSignInPageRouter"

    private var _authRepo: StartupAuthRepository = authRepository

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings. Main.immediate runs
     * the work on the main thread, without redispatching when already there, so activity starts
     * inside collectors happen on the main thread.
     */
    private val _coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Built once from BuildConfig values at construction. Only launchVerifyEmailPage reads it.
     */
    private var authCallbackUrl: String =
        "https://${BuildConfig.AUTH0_DOMAIN}/myaccount/en/verify-email?client_id=${BuildConfig.AUTH0_CLIENT_ID}"

    /**
     * The default only logs. The owner assigns it so that reaching AuthWithEmailVerification
     * closes the sign-in page before MainActivity starts.
     */
    override var dismissSignInPage: () -> Unit = {
        Log.i(TAG, "dismissSignInPage called")
    }

    override val sendNewEmail: (Context) -> Unit = { currentContext ->
        Log.i(TAG, "sendNewEmail called")

        _coroutineScope.launch {
            // Signup runs signupWithNewEmail. handleCallback launches its own coroutine, so this
            // outer launch only defers the call.
            handleCallback(currentContext, Auth0CallbackStatus.Signup)
        }
    }

    override val resendEmail: (Context) -> Unit = { currentContext ->
        Log.i(TAG, "resendEmail called")

        _coroutineScope.launch {
            // Maps to Login, so this runs a silent login rather than a new signup.
            handleCallback(currentContext, Auth0CallbackStatus.Login)
        }
    }

    private fun handleAppLoginStatus(status: AppLoginStatus, context: Context) {
        Log.i(TAG, "Handling login status: $status")

        // Unauthorized and AuthWithoutEmailVerification both lead to the verification screen. Any
        // other status causes no navigation.
        when (status) {
            AppLoginStatus.Unauthorized,
            AppLoginStatus.AuthWithoutEmailVerification,
                ->
                launchVerifyEmailActivity(context)

            AppLoginStatus.AuthWithEmailVerification -> {
                // Dismiss this sign-in page and launch MainActivity
                dismissSignInPage()
                launchActivity(context, MainActivity::class.java)
            }

            else -> {}
        }
    }

    /**
     * Picks the repository flow for the callback status. An exception thrown while collecting is
     * caught and logged, so the coroutine ends without crashing.
     */
    private fun handleCallback(context: Context, status: Auth0CallbackStatus) {
        Log.i(TAG, "Handling callback: $status")

        _coroutineScope.launch {
            try {
                when (status) {
                    Auth0CallbackStatus.Login,
                    Auth0CallbackStatus.LoginAfterEmailVerify,
                        -> {
                        Log.i(TAG, "Processing login flow")
                        // Every emission can trigger a navigation, and null emissions are skipped.
                        _authRepo.startSilentLogin().collect { loginStatus ->
                            if (loginStatus != null) {
                                handleAppLoginStatus(loginStatus, context)
                            }
                        }
                    }

                    Auth0CallbackStatus.Signup -> {
                        Log.i(TAG, "Processing signup flow")
                        _authRepo.signupWithNewEmail(context).collect { loginStatus ->
                            if (loginStatus != null) {
                                handleAppLoginStatus(loginStatus, context)
                            }
                        }
                    }

                    // Error and NoCallback are only logged. The user stays on the current screen.
                    Auth0CallbackStatus.Error -> {
                        handleError("Authentication error")
                    }

                    Auth0CallbackStatus.NoCallback -> {
                        handleError("No callback received")
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in handleCallback", e)
                handleError("Authentication process failed")
            }
        }
    }

    private fun handleError(message: String) {
        Log.e(TAG, "Error: $message")
    }

    /**
     * configureIntent runs after the flags are set, so callers can add extras.
     */
    private fun <T : Activity> launchActivity(
        context: Context,
        activityClass: Class<T>,
        configureIntent: Intent.() -> Unit = {},
    ) {
        Log.i(TAG, "Launching activity: ${activityClass.simpleName}")
        val intent =
            Intent(context, activityClass).apply {
                // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes
                // the existing activities in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                configureIntent()
            }
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }

    override fun launchVerifyEmailActivity(context: Context) {
        // The email is read inside the coroutine, and a failure there is logged instead of
        // propagating.
        _coroutineScope.launch {
            try {
                val email = _authRepo.email
                Log.i(TAG, "Launching VerifyEmailActivity with email: $email")
                // Passes the email under the extra key "email".
                launchActivity(context, VerifyEmailActivity::class.java) { putExtra("email", email) }
            } catch (e: Exception) {
                Log.e(TAG, "Error launching VerifyEmailActivity", e)
                handleError("Failed to launch email verification")
            }
        }
    }

    override fun launchVerifyEmailPage(context: Context) {
        // With an empty list, getPackageName returns a Custom Tabs provider package or null. When
        // it is null, the code falls back to a plain ACTION_VIEW intent.
        if (
            CustomTabsClient.getPackageName(context, emptyList()) != null
        ) {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(context, authCallbackUrl.toUri())
        } else {
            val intent = Intent(Intent.ACTION_VIEW, authCallbackUrl.toUri())
            context.startActivity(intent)
        }
    }

    /**
     * Call this when the owner is finished with the router. Until then, pending collections keep
     * running and may still navigate.
     */
    fun onCleared() {
        _coroutineScope.cancel()
    }

    override fun start(ctx: Context) {
        launchActivity(ctx, SignUpSignInActivity::class.java)
    }

    override fun startAuth(context: Context) {
        _coroutineScope.launch {
            try {
                _authRepo.startAuthUsingFlow().collect { status ->
                    Log.i(TAG, "Auth flow status: $status")
                    if (status != null) {
                        handleAppLoginStatus(status, context)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in startAuth", e)
                handleError("Authentication failed")
            }
        }
    }

    override fun startWithCallBack(
        context: Context,
        auth0CallbackStatus: Auth0CallbackStatus,
    ) {
        Log.i(TAG, "Starting with callback: $auth0CallbackStatus")

        // The screen launch is requested first. handleCallback then processes the callback
        // asynchronously on the scope.
        launchActivity(context, SignUpSignInActivity::class.java)
        handleCallback(context, auth0CallbackStatus)
    }
}
