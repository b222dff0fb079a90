/*
 * Contract for authentication flows. Each login variant returns a Flow of AppLoginStatus values.
 * logout reports a success flag through its callback, and getSession and refreshSession hand a
 * GenericSession to theirs.
 */
package com.mobile.a407.selfserviceandroid.auth;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.messages.GenericSession;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface AppAuthFlowRepository {
    Flow<AppLoginStatus> signupUsingFlow();
    Flow<AppLoginStatus> loginUsingFlow();
    Flow<AppLoginStatus> reLoginUsingFlow();
    Flow<AppLoginStatus> silentLoginUsingFlow();
    Flow<AppLoginStatus> generalLoginUsingFlow();
    String getDeviceId();
    void logout(Context context, Function1<? super Boolean, Unit> logoutResult);
    void getSession(Function1<? super GenericSession, Unit> returnSession);
    void refreshSession(Function1<? super GenericSession, Unit> returnSession);
}
