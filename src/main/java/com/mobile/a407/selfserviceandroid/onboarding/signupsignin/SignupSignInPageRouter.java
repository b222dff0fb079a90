package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus;
import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
/**
 * Only the dismiss callback can be replaced; the resend and send-new email callbacks are
 * read-only.
 */
public interface SignupSignInPageRouter extends StartupRouteCoordinator {
   Function0<Unit> getDismissSignInPage();

   Function1<Context, Unit> getResendEmail();

   Function1<Context, Unit> getSendNewEmail();

   void launchVerifyEmailActivity(Context context);

   void launchVerifyEmailPage(Context context);

   void setDismissSignInPage(Function0<Unit> dismissSignInPage);

   void startAuth(Context context);

   void startWithCallBack(Context context, Auth0CallbackStatus callbackStatus);
}
