/*
 * Lists the day groupings a usual route can have, with None declared first, and exposes them as a
 * cached read-only entries list in declaration order.
 */
package com.mobile.a407.selfserviceandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
public enum UsualRouteDay {
    None,
    Weekend,
    Weekday,
    Everyday;
    
    @NotNull
    private static final EnumEntries<UsualRouteDay> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UsualRouteDay> getEntries() {
        return entries;
    }
}
