/*
 * Singleton factory that builds a StartupAuthRepository for a context. Each call returns a new
 * graph: a flow repository bound to the context, plus a provider built from a separate flow
 * repository with no context and the Auth0 details repository.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepositoryImpl;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.external.auth0.Auth0AuthDetailsRepoImpl;

@StabilityInferred(parameters = 1)
public final class AuthDependencyLocator {
   public static final int $stable = 0;
   public static final AuthDependencyLocator INSTANCE = new AuthDependencyLocator();

   private AuthDependencyLocator() {
   }

   /**
    * Nothing is cached, so two calls yield two independent graphs, and callers that need one
    * shared repository must keep the returned instance.
    */
   public final StartupAuthRepository getDependency(Context context) {
      return new StartupAuthRepositoryImpl(
         new AppAuthFlowRepositoryImpl(new AuthContextProviderImpl(context)),
         new AppAuthProviderImpl(new AppAuthFlowRepositoryImpl(), new Auth0AuthDetailsRepoImpl())
      );
   }
}
