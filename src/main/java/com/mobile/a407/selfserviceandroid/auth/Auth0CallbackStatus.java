/*
 * Outcomes of an Auth0 callback: a login, a signup, a login after email verification, an error, or
 * no callback at all.
 */
package com.mobile.a407.selfserviceandroid.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum Auth0CallbackStatus {
    Login,
    Signup,
    LoginAfterEmailVerify,
    Error,
    NoCallback;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Auth0CallbackStatus> getEntries() {
        return $ENTRIES;
    }
}
