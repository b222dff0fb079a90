package com.mobile.a407.selfserviceandroid.usualroutes;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

/**
 * Marks a route endpoint as start or end. getEntries keeps declaration order.
 */
public enum RouteType {
    Start,
    End;

    private static final EnumEntries<RouteType> $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntries<RouteType> getEntries() {
        return $ENTRIES;
    }
}
