package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus;
import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import unnamed.ax;
import unnamed.cx;
import unnamed.kh1;

/**
 * Only the dismiss callback can be replaced; the resend and send-new email callbacks are
 * read-only.
 */
public interface SignupSignInPageRouter extends StartupRouteCoordinator {
   ax<kh1> getDismissSignInPage();

   cx<Context, kh1> getResendEmail();

   cx<Context, kh1> getSendNewEmail();

   void launchVerifyEmailActivity(Context context);

   void launchVerifyEmailPage(Context context);

   void setDismissSignInPage(ax<kh1> dismissSignInPage);

   void startAuth(Context context);

   void startWithCallBack(Context context, Auth0CallbackStatus callbackStatus);
}
