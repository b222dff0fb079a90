/*
 * Exposes the signed-in user's email, tokens and ID by blocking on a suspending details
 * repository, and hands session refresh and logout to a flow repository. Both repositories can be
 * injected through the constructor and have defaults. The email and token getters assert non-null,
 * so they throw when the repository returns null, while getUserId falls back to an empty string.
 * initSharedPreferences must be called before sharedPreferences is read, since it is lateinit.
 */
package com.mobile.a407.selfserviceandroid.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepoImpl
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepository
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0ConfigProviderImpl
import com.mobile.a407.selfserviceandroid.util.Util
import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 0)
class AppAuthProviderImpl(
    appAuthFlowProvider: AppAuthFlowRepository = AppAuthFlowRepositoryImpl(),
    auth0DetailsProvider: Auth0AuthDetailsRepository =
        Auth0AuthDetailsRepoImpl(Auth0ConfigProviderImpl()),
) : AppAuthProvider {
    private lateinit var sharedPreferences: SharedPreferences
    private val _auth0DetailsProvider: Auth0AuthDetailsRepository = auth0DetailsProvider
    private val _appAuthFlowProvider: AppAuthFlowRepository = appAuthFlowProvider

    override fun getEmail(): String {
        // runBlocking holds the calling thread until the suspending lookup finishes, so calling it
        // on the main thread stalls the UI for that time.
        return runBlocking { _auth0DetailsProvider.getEmail()!! }
    }

    override fun getJwtAccessToken(): String {
        return runBlocking { _auth0DetailsProvider.getAccessToken()!! }
    }

    override fun getJwtIdToken(): String {
        return runBlocking { _auth0DetailsProvider.getIdToken()!! }
    }

    override fun getUserId(): String {
        // Returns an empty string, rather than throwing, when no user ID is available.
        return runBlocking { _auth0DetailsProvider.getUserId() ?: "" }
    }

    override fun initSharedPreferences(context: Context) {
        sharedPreferences = context.getSharedPreferences("407_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Returns true if the email is verified *and* the session is active *and* a user ID is present
     */
    override fun isUserSessionActive(): Boolean {
        return runBlocking {
            // The checks short-circuit in order: an unverified email returns false before the
            // session is checked, and an inactive session returns false before the user ID is
            // read.
            if (!_auth0DetailsProvider.isEmailVerified()) return@runBlocking false

            if (!_auth0DetailsProvider.isSessionActive()) return@runBlocking false

            Util.isNotEmpty(_auth0DetailsProvider.getUserId())
        }
    }

    override fun refreshSession(callback: () -> Unit) {
        _appAuthFlowProvider.refreshSession { session ->
            "accessToken is ${session?.accessToken}"
            "idToken is ${session?.idToken}"
            // The callback is invoked with no arguments, whether or not session is null.
            callback()
        }
    }

    override fun signOutUser(context: Context, onSuccess: () -> Unit) {
        _appAuthFlowProvider.logout(context) {
            // A false logout result throws SignOutFailedException from inside the logout callback,
            // so onSuccess runs only when the result is true.
            if (it) onSuccess()
            else
                throw SignOutFailedException()
        }
    }
}
