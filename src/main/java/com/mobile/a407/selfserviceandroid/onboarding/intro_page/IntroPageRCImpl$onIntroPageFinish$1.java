package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepositoryImpl;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignupSignInPageRouter;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignupSignInPageRouterImpl;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.StartupAuthRepositoryImpl;

import unnamed.cx;
import unnamed.kh1;
import unnamed.s80;

/**
 * Stateless callback taking a Context. Each call builds a fresh router and auth object graph, and
 * nothing is kept between calls.
 */
final class IntroPageRCImpl$onIntroPageFinish$1 extends s80 implements cx {
   public static final IntroPageRCImpl$onIntroPageFinish$1 INSTANCE = new IntroPageRCImpl$onIntroPageFinish$1();

   public IntroPageRCImpl$onIntroPageFinish$1() {
      super(1);
   }

   // Untyped entry point that forwards to the Context overload
   @Override
   public Object invoke(Object o) {
      // An argument that is not a Context fails here with ClassCastException.
      invoke((Context) o);
      return kh1.a;
   }

   public final void invoke(Context ctx) {
      // Unlike SignupSignInRouterLocator, this builds AppAuthProviderImpl from two nulls instead
      // of its own flow and details repositories.
      SignupSignInPageRouter signUpSignInPageRouter = new SignupSignInPageRouterImpl(
         new StartupAuthRepositoryImpl(
            new AppAuthFlowRepositoryImpl(
               new AuthContextProviderImpl(ctx), null, null, 6, null
            ),
            new AppAuthProviderImpl(null, null, 3, null)
         )
      );
      signUpSignInPageRouter.start(ctx);
   }
}
