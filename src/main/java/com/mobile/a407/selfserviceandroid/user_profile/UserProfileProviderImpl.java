/*
 * Turns UserProfileManager's separate success and failure callbacks into one Boolean result for
 * the caller. createUserProfile sends fixed settings plus the auth provider's current email to
 * createUser. doesUserProfileExist fetches the profile and reports true only when the manager's
 * stored response has an email. getUserEmail reads that same stored response and returns null
 * whenever there is none. The auth provider comes from the constructor, or is a new
 * AppAuthProviderImpl when the no-argument constructor is used.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.services.model.UserProfileGetResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class UserProfileProviderImpl implements UserProfileProvider {

    private final String TAG;
    // Dependency property
    private final AppAuthProvider _authManager;

    // Stability marker
    public static final int $stable = 8;


    // Required constructor
    public UserProfileProviderImpl(AppAuthProvider authManager) {
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        this._authManager = authManager;
        this.TAG = "UserProfileProviderImpl";

    }
    // Default constructor (creates its own dependencies)
    public UserProfileProviderImpl() {
        this(new AppAuthProviderImpl());
    }

    @Override
    public void createUserProfile(Function1<? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
            // Local class used as the success lambda. invoke runs the callback and returns Unit as
            // Function0 requires. It always reports true.
            final class CreateSuccessCallback extends Lambda implements Function0 {
                private final Function1 result;

                public Object invoke() {
                    this.invokeCallback();
                    return Unit.INSTANCE;
                }

                private final void invokeCallback() {

                    String tag = UserProfileProviderImpl.this.TAG;

                    this.result.invoke(true);
                }

                CreateSuccessCallback(Function1 resultReference) {
                    // Arity 0 matches Function0, since the manager calls it with no arguments.
                    super(0);
                    this.result = (Function1)resultReference;
                }
            }

            // The failure path always reports false to the same caller callback.
            final class CreateFailureCallback extends Lambda implements Function0 {
                private final Function1 result;

                public Object invoke() {
                    this.invokeCallback();
                    return Unit.INSTANCE;
                }

                private final void invokeCallback() {
                    String tag = UserProfileProviderImpl.this.TAG;
                    this.result.invoke(false);
                }

                CreateFailureCallback(Function1 resultReference) {
                    super(0);
                    this.result = (Function1)resultReference;
                }
            }

        // Arguments are positional and must keep createUser's parameter order. Only the email
        // varies; it is read from the auth provider when this call is made.
        UserProfileManager.INSTANCE.createUser(
                false,
                    "LIGHT",
                    "Aws",
                    _authManager.getEmail(),
                    true,
                    "never",
                    new CreateSuccessCallback(result),
                    new CreateFailureCallback(result)
        );
    }

    @Override
    public void doesUserProfileExist(Function1<? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");

            // Runs after a successful fetch and decides the result from the manager's stored
            // response, not from anything passed to invoke.
            final class FetchSuccessCallback extends Lambda implements Function0 {

                private final Function1 result;

                public Object invoke() {
                    this.invokeCallback();
                    return Unit.INSTANCE;
                }

                private final void invokeCallback() {
                    // Check if user needs to create a profile
                    UserProfileGetResponse profileData = UserProfileManager.INSTANCE.getUserProfileGetResponse();
                    // Both a missing response and a null email count as no profile. For example, a
                    // response whose getEmail() is null gives false, while any non-null email,
                    // even an empty one, gives true.
                    if ((profileData != null ? profileData.getEmail() : null) == null) {
                        String tag = UserProfileProviderImpl.this.TAG;
                        this.result.invoke(false);
                    } else {
                        String tag = UserProfileProviderImpl.this.TAG;
                        this.result.invoke(true);
                    }
                }

                FetchSuccessCallback(Function1 resultReference) {
                    super(0);
                    this.result = (Function1)resultReference;
                }
            }

            // A failed fetch also reports false, so the caller cannot tell an error apart from a
            // missing profile.
            final class FetchFailureCallback extends Lambda implements Function0 {
                private final Function1 result;

                public Object invoke() {
                    this.invokeCallback();
                    return Unit.INSTANCE;
                }

                private final void invokeCallback() {
                    String tag = UserProfileProviderImpl.this.TAG;
                    this.result.invoke(false);
                }

                FetchFailureCallback(Function1 resultReference) {
                    super(0);
                    this.result = (Function1)resultReference;
                }
            }

            // Nothing is returned here. The answer reaches the caller only through whichever
            // callback fetchUserProfile invokes.
            UserProfileManager.INSTANCE.fetchUserProfile(
                new FetchSuccessCallback(result),
                new FetchFailureCallback(result)
            );
    }

    @Override
    public String getUserEmail() {
        UserProfileGetResponse profile = UserProfileManager.INSTANCE.getUserProfileGetResponse();
        // Returns null when no response is stored or when the stored response has no email.
        return profile != null ? profile.getEmail() : null;
    }

}
