package com.mobile.a407.selfserviceandroid.model;

import org.jetbrains.annotations.NotNull;

import unnamed.EntryFactory;
import unnamed.EntryList;

public enum UsualRouteTimeOfDay {
    None,
    Anytime,
    Overnight,
    Morning,
    Midday,
    Afternoon;
    
    /**
     * Built once from values(), which follows declaration order with None first. Reordering the
     * constants changes this order and every ordinal.
     */
    @NotNull
    private static final EntryList<UsualRouteTimeOfDay> entries = EntryFactory.create(values());

    @NotNull
    public static EntryList<UsualRouteTimeOfDay> getEntries() {
        return entries;
    }
}
