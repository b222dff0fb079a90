package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.auth.AppLoginStatus;

import kotlinx.coroutines.flow.Flow;
public interface StartupAuthRepository {
   String getEmail();

   Flow<AppLoginStatus> reLoginUsingFlow();

   /**
    * Of the methods returning Flow, only this one needs a Context.
    */
   Flow<AppLoginStatus> signupWithNewEmail(Context context);

   void startAuth(Context context);

   Flow<AppLoginStatus> startAuthUsingFlow();

   Flow<AppLoginStatus> startSilentLogin();
}
