package com.mobile.a407.selfserviceandroid.onboarding.signupsignin

import android.content.Context

import com.mobile.a407.selfserviceandroid.auth.AppLoginStatus

import kotlinx.coroutines.flow.Flow
interface StartupAuthRepository {
   val email: String?

   fun reLoginUsingFlow(): Flow<AppLoginStatus>

   /**
    * Of the methods returning Flow, only this one needs a Context.
    */
   fun signupWithNewEmail(context: Context): Flow<AppLoginStatus>

   fun startAuth(context: Context)

   fun startAuthUsingFlow(): Flow<AppLoginStatus>

   fun startSilentLogin(): Flow<AppLoginStatus>
}
