package com.mobile.a407.selfserviceandroid.auth;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
/**
 * This interface defines common functions that Auth Provider classes
 * (i.e `AppAuthProviderImpl`) may use to retrieve common information related
 * to the Authentication in one place.
 */
public interface AppAuthProvider {
    String getUserId();
    String getEmail();
    String getJwtIdToken();
    String getJwtAccessToken();
    boolean isUserSessionActive();
    void signOutUser(Context context, Function0<Unit> onLogout);
    /**
     * The method returns nothing, so the refresh outcome is known only when the callback runs;
     * callers must continue their work inside it.
     */
    void refreshSession(Function0<Unit> isLoggedInStateDeterminedCallback);
    void initSharedPreferences(Context context);
}
