/*
 * Runs the Auth0 web login and logout and keeps the resulting credentials. login adds the stored
 * email as a login hint and opens the Auth0 web flow with the scheme, scope and audience from the
 * config provider. It then saves the returned credentials in a CredentialsManager and passes a
 * GenericSession to the callback, or null on failure. logout ends the web session and clears the
 * stored credentials. The context provider feeds both lazily built helpers, the email provider and
 * the CredentialsManager.
 */
package com.mobile.a407.selfserviceandroid.auth.external.auth0;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.auth0.android.result.Credentials;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.messages.GenericSession;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileEmailProvider;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileEmailProviderImpl;

import java.util.Map;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.callback.Callback;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.Auth0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import com.auth0.android.authentication.storage.CredentialsManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.auth0.android.result.UserProfile;
import com.auth0.android.provider.WebAuthProvider;
@StabilityInferred(parameters = 0)
public final class Auth0AuthFlowRepositoryImpl implements Auth0AuthFlowRepository {
    public static final int $stable = 8;
    private final AuthContextProvider authContextProvider;
    /**
     * Not final, because setAuth0ConfigProvider can replace it. login and logout read it on each
     * call, but a CredentialsManager that is already built keeps the account it was created with.
     */
    private Auth0ConfigProvider auth0ConfigProvider;
    private final String TAG;
    /**
     * Both delegates are filled at the end of the constructor and build their objects on first
     * access, so constructing this class does not call getContext.
     */
    private final Lazy userProfileEmailProviderDelegate;
    private final Lazy credentialsManagerDelegate;

    private final Context getContext() {
        AuthContextProvider provider = this.authContextProvider;
        return provider.getContext();
    }

    private final UserProfileEmailProvider getUserProfileEmailProvider() {
        Lazy delegate = this.userProfileEmailProviderDelegate;
        return (UserProfileEmailProvider)delegate.getValue();
    }

    /**
     * Reads the account from the current config provider each time, so a replaced provider takes
     * effect at the next call.
     */
    public final Auth0 getAccount() {
        Auth0ConfigProvider provider = this.auth0ConfigProvider;
        return provider.getAccount();
    }

    public final Auth0ConfigProvider getAuth0ConfigProvider() {
        return this.auth0ConfigProvider;
    }

    public final void setAuth0ConfigProvider(Auth0ConfigProvider auth0ConfigProvider) {
        Intrinsics.checkNotNullParameter(auth0ConfigProvider, "<set-?>");
        this.auth0ConfigProvider = auth0ConfigProvider;
    }

    /**
     * Built once on first use and shared by login, which saves credentials, and logout, which
     * clears them.
     */
    public final CredentialsManager getCredentialsManager() {
        Lazy delegate = this.credentialsManagerDelegate;
        return (CredentialsManager)delegate.getValue();
    }

    @Override
    public Object login(Context context, Map<String, String> params, Function1<? super GenericSession, Unit> callback, Continuation<? super Unit> completion) {
        new StringBuilder().append("Initiating login process with params: ").append(params);
        // An empty stored email adds no hint and leaves params as passed.
        String email = this.getUserProfileEmailProvider().getEmail();
        // Pre-fill the login form with the stored email, if any
        if (email.length() > 0) {
            // plus returns a new map and replaces any login_hint already in params. For example,
            // params {screen_hint=signup} with stored email e becomes {screen_hint=signup,
            // login_hint=e}.
            params = MapsKt.plus(params, TuplesKt.to("login_hint", email));
        }

        new StringBuilder().append("Final params with potential login_hint: ").append(params);
        // The web flow runs outside this method: the call returns before the user finishes, and
        // the result arrives later in one of the two callback methods.
        WebAuthProvider.login(this.getAccount()).withScheme(this.auth0ConfigProvider.getScheme()).withScope(this.auth0ConfigProvider.getScope()).withAudience(this.auth0ConfigProvider.getAudience()).withParameters(params).start(context, new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onFailure(AuthenticationException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                String tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                String message = "Login failed: " + error.getMessage();
                // A null session signals failure to the caller, and no credentials are stored or
                // cleared.
                callback.invoke(null);
            }

            @Override
            public void onSuccess(Credentials result) {
                Intrinsics.checkNotNullParameter(result, "result");
                String tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                // Saving comes first so that the hasValidCredentials check below sees the
                // credentials just received.
                Auth0AuthFlowRepositoryImpl.this.getCredentialsManager().saveCredentials(result);
                String accessToken = result.getAccessToken();
                String idToken = result.getIdToken();
                String refreshToken = result.getRefreshToken();
                boolean credentialsValid = Auth0AuthFlowRepositoryImpl.this.getCredentialsManager().hasValidCredentials();
                UserProfile user = result.getUser();
                // Stays false when the result has no user profile or the profile has no verified
                // flag, so an unknown status counts as unverified.
                boolean emailVerified = false;
                if (user != null) {
                    Boolean isEmailVerified = user.isEmailVerified();
                    if (isEmailVerified != null) {
                        emailVerified = isEmailVerified;
                    }
                }

                tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                String message = "Access Token: " + StringsKt.take(accessToken, 10) + "... (truncated)";
                tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                message = "ID Token: " + StringsKt.take(idToken, 10) + "... " +
                        "(truncated)";
                tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                message = "Refresh Token: " + (refreshToken != null ? StringsKt.take(refreshToken, 10) : null) + "... (truncated)";
                tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                message = "Credentials valid: " + credentialsValid;
                tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                message = "Email verified: " + emailVerified;
                // A missing refresh token is passed as an empty string. The two booleans come from
                // the stored-credentials check and the email flag above.
                GenericSession session = new GenericSession(idToken, accessToken, refreshToken == null ? "" : refreshToken, credentialsValid, emailVerified);
                callback.invoke(session);
            }
        });
        // The return value carries no result; the outcome reaches the caller only through
        // callback.
        return Unit.INSTANCE;
    }

    @Override
    public Object logout(Context context, Function1<? super Boolean, Unit> logoutResult, Continuation<? super Unit> completion) {
        WebAuthProvider.logout(this.getAccount()).withScheme(this.auth0ConfigProvider.getScheme()).start(context, new Callback<Void, AuthenticationException>() {
            @Override
            public void onFailure(AuthenticationException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                String tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                String message = "Logout failed: " + error.getMessage();
                // On failure the stored credentials are left in place.
                logoutResult.invoke(Boolean.FALSE);
            }

            @Override
            public void onSuccess(Void result) {
                String tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                // Credentials are cleared only after the web session has ended, and only then is
                // true reported.
                Auth0AuthFlowRepositoryImpl.this.getCredentialsManager().clearCredentials();
                logoutResult.invoke(Boolean.TRUE);
            }
        });
        return Unit.INSTANCE;
    }

    public Auth0AuthFlowRepositoryImpl(AuthContextProvider authContextProvider, Auth0ConfigProvider auth0ConfigProvider) {
        Intrinsics.checkNotNullParameter(authContextProvider, "authContextProvider");
        Intrinsics.checkNotNullParameter(auth0ConfigProvider, "auth0ConfigProvider");
        this.authContextProvider = authContextProvider;
        this.auth0ConfigProvider = auth0ConfigProvider;
        this.TAG = "Auth0AuthFlowRepo";

        final class UserProfileEmailProviderFactory extends Lambda<UserProfileEmailProviderImpl> implements Function0<UserProfileEmailProviderImpl> {
            public UserProfileEmailProviderFactory() {
                super(0);
            }

            @Override
            public final UserProfileEmailProviderImpl invoke() {
                // Uses whatever Context the context provider returns at the first access.
                return new UserProfileEmailProviderImpl(Auth0AuthFlowRepositoryImpl.this.getContext());
            }
        }

        this.userProfileEmailProviderDelegate = LazyKt.lazy(new UserProfileEmailProviderFactory
                ());

        final class CredentialsManagerFactory extends Lambda<CredentialsManager> implements Function0<CredentialsManager> {
            public CredentialsManagerFactory() {
                super(0);
            }


            @Override
            public final CredentialsManager invoke() {
                String tag = Auth0AuthFlowRepositoryImpl.this.TAG;
                // Credentials are kept in shared preferences of the provider's context. The API
                // client is bound to the account current at the first access, and the manager uses
                // it for its calls to the Auth0 API.
                SharedPreferencesStorage storage = new SharedPreferencesStorage(Auth0AuthFlowRepositoryImpl.this.getContext());
                AuthenticationAPIClient accountStorage = new AuthenticationAPIClient(Auth0AuthFlowRepositoryImpl.this.getAccount());
                return new CredentialsManager(accountStorage, storage);
            }
        }

        this.credentialsManagerDelegate = LazyKt.lazy(new CredentialsManagerFactory());
    }

    // Uses default providers for the arguments flagged in the mask.
    public Auth0AuthFlowRepositoryImpl(AuthContextProvider authContextProvider, Auth0ConfigProvider auth0ConfigProvider, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the context provider with one that uses the application context. Bit
        // 2 replaces the config with a new Auth0ConfigProviderImpl. Arguments passed at flagged
        // positions are ignored.
        this((mask & 1) != 0 ? new AuthContextProviderImpl(null, 1, null) : authContextProvider,
                (mask & 2) != 0 ? new Auth0ConfigProviderImpl() : auth0ConfigProvider);
    }

    public Auth0AuthFlowRepositoryImpl() {
        // Mask 3 is 1 | 2, so both providers are defaults.
        this((AuthContextProvider)null, (Auth0ConfigProvider)null, 3, (DefaultConstructorMarker)null);
    }
}
