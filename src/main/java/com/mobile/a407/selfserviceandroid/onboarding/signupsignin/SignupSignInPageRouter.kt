/*
 * Navigation for the sign-up and sign-in screens on top of StartupRouteCoordinator;
 * VerifyEmailActivity's buttons call resendEmail, sendNewEmail and launchVerifyEmailPage.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin

import android.content.Context

import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus
import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator

interface SignupSignInPageRouter : StartupRouteCoordinator {
   /**
    * Settable, unlike the read-only e-mail actions below.
    */
   var dismissSignInPage: () -> Unit

   val resendEmail: (Context) -> Unit

   val sendNewEmail: (Context) -> Unit

   fun launchVerifyEmailActivity(context: Context)

   fun launchVerifyEmailPage(context: Context)

   fun startAuth(context: Context)

   fun startWithCallBack(context: Context, callbackStatus: Auth0CallbackStatus)
}
