package com.mobile.a407.selfserviceandroid.auth;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * NoCallback is kept apart from Error, so a missing callback and a failed one stay
 * distinguishable.
 */
public enum Auth0CallbackStatus {
    Login,
    Signup,
    LoginAfterEmailVerify,
    Error,
    NoCallback;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries<Auth0CallbackStatus> getEntries() {
        return $ENTRIES;
    }
}
