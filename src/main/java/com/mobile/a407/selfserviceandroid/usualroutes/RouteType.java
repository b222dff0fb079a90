/*
 * Two-value enum, Start and End, whose getEntries() returns a list of the values built once from
 * values().
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteType {
    Start,
    End;

    private static final EnumEntries<RouteType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RouteType> getEntries() {
        return $ENTRIES;
    }
}
