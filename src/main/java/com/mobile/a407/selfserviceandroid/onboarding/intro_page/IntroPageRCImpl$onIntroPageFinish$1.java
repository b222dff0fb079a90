/*
 * Builds a sign-up/sign-in router and starts it with the given context when the intro page
 * finishes. One shared instance is handed out by IntroPageRCImpl, so the lambda holds no state,
 * and each call wires a fresh repository chain around the context it receives.
 */
package com.mobile.a407.selfserviceandroid.onboarding.intro_page;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.AppAuthFlowRepositoryImpl;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProviderImpl;
import com.mobile.a407.selfserviceandroid.auth.AuthContextProviderImpl;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignupSignInPageRouter;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignupSignInPageRouterImpl;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.StartupAuthRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
final class IntroPageRCImpl$onIntroPageFinish$1 extends Lambda implements Function1 {
   public static final IntroPageRCImpl$onIntroPageFinish$1 INSTANCE = new IntroPageRCImpl$onIntroPageFinish$1();

   public IntroPageRCImpl$onIntroPageFinish$1() {
      super(1);
   }

   // Untyped entry point that forwards to the Context overload
   @Override
   public Object invoke(Object o) {
      // The cast throws ClassCastException for a non-Context argument; on success the result is
      // always Unit.
      invoke((Context) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Context ctx) {
      // Each call builds a new chain, so no router or repository survives between calls; the auth
      // provider here uses its no-argument constructor.
      SignupSignInPageRouter signUpSignInPageRouter = new SignupSignInPageRouterImpl(
         new StartupAuthRepositoryImpl(
            new AppAuthFlowRepositoryImpl(
               new AuthContextProviderImpl(ctx)
            ),
            new AppAuthProviderImpl()
         )
      );
      signUpSignInPageRouter.start(ctx);
   }
}
