package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.AppLoginStatus;

import unnamed.iv;

public interface StartupAuthRepository {
   String getEmail();

   iv<AppLoginStatus> reLoginUsingFlow();

   /**
    * Of the methods returning iv, only this one needs a Context.
    */
   iv<AppLoginStatus> signupWithNewEmail(Context context);

   void startAuth(Context context);

   iv<AppLoginStatus> startAuthUsingFlow();

   iv<AppLoginStatus> startSilentLogin();
}
