/*
 * Login states of the user: not authorized, authenticated with an unverified email, or
 * authenticated with a verified email.
 */
package com.mobile.a407.selfserviceandroid.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum AppLoginStatus {
Unauthorized,
AuthWithoutEmailVerification,
AuthWithEmailVerification;

private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

public static EnumEntries<AppLoginStatus> getEntries() {
    return $ENTRIES;
}

}
