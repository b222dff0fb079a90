/*
 * Singleton factory that wires a SignupSignInPageRouter for a context, around the same startup
 * auth repository graph that AuthDependencyLocator builds. Each call creates fresh instances, and
 * no router shares anything with another.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepositoryImpl;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepoImpl;

@StabilityInferred(parameters = 1)
public final class SignupSignInRouterLocator {
   public static final int $stable = 0;
   public static final SignupSignInRouterLocator INSTANCE = new SignupSignInRouterLocator();
   private static final String TAG = "SignupSignInRouterLocator";

   private SignupSignInRouterLocator() {
   }

   /**
    * The context reaches only AuthContextProviderImpl; the provider's own flow repository is built
    * without one.
    */
   public final SignupSignInPageRouter getDependency(Context context) {
      return new SignupSignInPageRouterImpl(
         new StartupAuthRepositoryImpl(
            new AppAuthFlowRepositoryImpl(
               new AuthContextProviderImpl(context)
            ),
            new AppAuthProviderImpl(new AppAuthFlowRepositoryImpl(), new Auth0AuthDetailsRepoImpl())
         )
      );
   }
}
