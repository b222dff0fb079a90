/*
 * Chooses the screen the app opens on and records auth callback results that steer that choice.
 * initiateAppStartup reads the initial-load flag. On an initial load it starts the splash screen.
 * Otherwise it reads the launch auth state and either opens the signup/sign-in flow or checks for
 * a user profile, which leads to dismissing the startup pages, opening the TOS page, or posting a
 * failure event. The callback handler stores a status that goToSignupPage reads later, so a
 * callback only shapes the sign-in page if it is handled before startup runs.
 */
package com.mobile.a407.selfserviceandroid.startup;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepositoryImpl;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.messages.AuthenticationFailureEvent;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignupSignInPageRouterImpl;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.StartupAuthRepositoryImpl;
import com.mobile.a407.selfserviceandroid.onboarding.splash_screen.SplashScreenRCImpl;
import com.mobile.a407.selfserviceandroid.onboarding.tos.TOSRouterImpl;
import com.mobile.a407.selfserviceandroid.user_profile.StartupUserProfileServiceLocator;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProvider;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProviderImpl;
import com.mobile.a407.selfserviceandroid.util.Util;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class MainActivityRouterImpl implements MainActivityRouter {
    public static final int $stable = 8;

    private final String TAG = MainActivityRouterImpl.class.getSimpleName();

    private final AppAuthProvider _authManager;
    private final UserProfileProvider _userProfileProvider;
    private final AuthStatusOnLoadProvider _authStatusProvider;
    private final InitialLoadStatusProvider _initialLoadStatusProvider;
    private final Context _context;

    /**
     * Replaceable handler for callback URIs. The default set in the constructor maps the URI's
     * last path segment to a callback status.
     */
    private Function1<? super Uri, Unit> handleAuth0Callback;
    private Function0<Unit> dismissPagesOnTop;
    private Function1<? super Context, Unit> restartAfterLogout;

    /**
     * Null until a callback is handled. Only the default handler and handleLoginCallback assign
     * it, and nothing here clears it, so a status recorded once persists for the life of this
     * router.
     */
    private Auth0CallbackStatus _auth0CallBackStatus;

    public MainActivityRouterImpl(Context context, AppAuthProvider appAuthProvider) {
        this._authManager = appAuthProvider;
        // The profile, auth-status and initial-load providers come from their locators rather than
        // from parameters, so callers can only supply the auth provider.
        this._userProfileProvider = StartupUserProfileServiceLocator.INSTANCE.getDependency();
        this._authStatusProvider = AuthStatusOnLoadServiceLocator.INSTANCE.getDependency();
        this._initialLoadStatusProvider = InitialLoadServiceLocator.INSTANCE.getDependency();
        this._context = context;
        handleAuth0Callback = new Function1<Uri, Unit>() {
            @Override
            public Unit invoke(Uri uri) {
                String lastPathSegment = uri.getLastPathSegment();
                // Callbacks without a path segment are ignored
                if (lastPathSegment == null) {
                    return Unit.INSTANCE;
                }
                // Example: a URI ending in /signup sets Signup, one ending in /signin is parsed
                // further by handleLoginCallback, and any other segment leaves the status as it
                // was.
                switch (lastPathSegment) {
                    case "signup":
                        _auth0CallBackStatus = Auth0CallbackStatus.Signup;
                        break;
                    case "signin":
                        handleLoginCallback(uri);
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        };
        // No startup pages to dismiss by default
        dismissPagesOnTop = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
        // Nothing to restart by default
        restartAfterLogout = new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void initiateAppStartup(Function0<Unit> dismissStartupPages) {
        // Only the non-initial path passes dismissStartupPages on; the splash screen is started
        // without it.
        boolean initialLoad = _initialLoadStatusProvider.isInitialLoad();
        if (initialLoad) {
            goToSplashScreenPage(_context);
        } else if (!initialLoad) {
            handleInitLoadFalseCase(_context, dismissStartupPages);
        }
    }

    private void goToSignupPage(Context context, Function0<Unit> dismissSignupPage) {
        // Builds a fresh auth chain on every call: a context provider, a flow repository, a new
        // AppAuthProviderImpl, a startup repository, and then the page router.
        AuthContextProviderImpl authContextProvider = new AuthContextProviderImpl(context);
        AppAuthFlowRepositoryImpl appAuthFlowRepository = new AppAuthFlowRepositoryImpl(authContextProvider);
        AppAuthProviderImpl appAuthProviderImpl = new AppAuthProviderImpl();
        StartupAuthRepositoryImpl authRepository = new StartupAuthRepositoryImpl(appAuthFlowRepository, appAuthProviderImpl);
        SignupSignInPageRouterImpl pageRouter = new SignupSignInPageRouterImpl(authRepository);
        pageRouter.setDismissSignInPage(dismissSignupPage);

        // A recorded callback status is handed to startWithCallBack; with none, the router uses a
        // plain start.
        if (_auth0CallBackStatus != null) {
            pageRouter.startWithCallBack(context, _auth0CallBackStatus);
        } else {
            pageRouter.start(context);
        }
    }

    private void goToSplashScreenPage(Context context) {
        SplashScreenRCImpl splashScreenRC = new SplashScreenRCImpl();
        splashScreenRC.start(context);
    }

    private void goToTOSPage(Context context, Function0<Unit> dismissTOSPage) {
        // The TOS router gets its own new UserProfileProviderImpl, not the located
        // _userProfileProvider.
        UserProfileProviderImpl userProfileProvider = new UserProfileProviderImpl();
        TOSRouterImpl tosRouter = new TOSRouterImpl(userProfileProvider);
        tosRouter.setDismissTOSPage(dismissTOSPage);
        tosRouter.start(context);
    }

    private void handleAuthenticatedCase(Context context, Function0<Unit> dismissPages) {
        // The routing decision is made inside the callback passed here, not by this method itself.
        _userProfileProvider.doesUserProfileExist(
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean exists) {
                        // Order matters here. The offline check comes before the missing-profile
                        // case, so when exists is false and the device is offline, the failure
                        // event is posted instead of opening the TOS page.
                        if (exists) {
                            dismissPages.invoke();
                        } else if (!Util.INSTANCE.isDeviceOnline(context)) {
                            // No answer while offline: MainActivity re-runs the start from the
                            // no-internet screen's Retry.
                            EventBus.getDefault().post(new AuthenticationFailureEvent(""));
                        } else if (!exists) {
                            goToTOSPage(context, dismissPages);
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    private void handleInitLoadFalseCase(Context context, Function0<Unit> dismissPages) {
        AuthStatusOnLoad authStatusOnLoad = _authStatusProvider.getAuthStatusOnLoad();
        // Both AuthStatusOnLoad values have a case, so every launch state leads to a page or to a
        // profile check.
        switch (authStatusOnLoad) {
            case UnAuthenticated:
                goToSignupPage(context, dismissPages);
                break;
            case Authenticated:
                handleAuthenticatedCase(context, dismissPages);
                break;
        }
    }

    private void handleLoginCallback(Uri data) {
        // Example: ?success=true gives LoginAfterEmailVerify, no success parameter gives Login,
        // and false or any other value leaves the status unchanged.
        String success = data.getQueryParameter("success");
        if (success != null) {
            switch (success) {
                case "true":
                    _auth0CallBackStatus = Auth0CallbackStatus.LoginAfterEmailVerify;
                    break;
                case "false":
                    // A failed login leaves the status unchanged
                    break;
            }
        } else {
            _auth0CallBackStatus = Auth0CallbackStatus.Login;
        }
    }

    // Setters and Getters
    @Override
    public Function1<Uri, Unit> getHandleAuth0Callback() {
        // Returns the stored handler typed as taking a Uri, while the field itself accepts a
        // handler declared for any supertype of Uri.
        return (Function1<Uri, Unit>) handleAuth0Callback;
    }

    @Override
    public void setHandleAuth0Callback(Function1<? super Uri, Unit> function) {
        // Replacing the handler drops the default, so signup and signin URIs no longer update the
        // stored callback status through it.
        this.handleAuth0Callback = function;
    }

    @Override
    public Function0<Unit> getDismissPagesOnTop() {
        return dismissPagesOnTop;
    }

    @Override
    public void setDismissPagesOnTop(Function0<Unit> function) {
        // Stored only; no method here invokes it, and initiateAppStartup uses the function passed
        // to it instead.
        this.dismissPagesOnTop = function;
    }

    @Override
    public Function1<Context, Unit> getRestartAfterLogout() {
        // Same typing as getHandleAuth0Callback: the stored handler may be declared for any
        // supertype of Context.
        return (Function1<Context, Unit>) restartAfterLogout;
    }

    @Override
    public void setRestartAfterLogout(Function1<? super Context, Unit> function) {
        this.restartAfterLogout = function;
    }

    // Falls back to a default AppAuthProviderImpl when bit 1 of the mask is set
    public MainActivityRouterImpl(Context context, AppAuthProvider provider, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 2 or 3, provider is discarded for a new AppAuthProviderImpl, while
        // with mask 0 or 1 the given provider is kept.
        this(context, (mask & 2) != 0 ? new AppAuthProviderImpl() : provider);
    }
}
