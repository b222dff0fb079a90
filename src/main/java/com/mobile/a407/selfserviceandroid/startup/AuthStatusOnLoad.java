/*
 * Lists the two authentication states the app can be in at launch; getEntries returns them in
 * declaration order.
 */
package com.mobile.a407.selfserviceandroid.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthStatusOnLoad {
    UnAuthenticated,
    Authenticated;

    private static final EnumEntries<AuthStatusOnLoad> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthStatusOnLoad> getEntries() {
        return $ENTRIES;
    }
}
