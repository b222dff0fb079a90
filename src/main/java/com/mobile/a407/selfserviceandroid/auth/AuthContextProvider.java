/*
 * Supplies an Android Context to authentication code that needs one.
 */
package com.mobile.a407.selfserviceandroid.auth;

import android.content.Context;

public interface AuthContextProvider {
    Context getContext();
}
