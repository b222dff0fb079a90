/*
 * Lists the time-of-day slots a usual route can have, with None declared first, and exposes them
 * as a cached read-only entries list in declaration order.
 */
package com.mobile.a407.selfserviceandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
public enum UsualRouteTimeOfDay {
    /**
     * Ordinals follow declaration order, None being 0 and Afternoon 5, so reordering the constants
     * changes every ordinal value.
     */
    None,
    Anytime,
    Overnight,
    Morning,
    Midday,
    Afternoon;
    
    @NotNull
    private static final EnumEntries<UsualRouteTimeOfDay> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UsualRouteTimeOfDay> getEntries() {
        return entries;
    }
}
