package com.mobile.a407.selfserviceandroid.model;

import org.jetbrains.annotations.NotNull;

import unnamed.EntryFactory;
import unnamed.EntryList;

public enum UsualRouteDay {
    None,
    Weekend,
    Weekday,
    Everyday;
    
    /**
     * Built once from values(), which follows declaration order. Reordering the constants changes
     * this order and every ordinal.
     */
    @NotNull
    private static final EntryList<UsualRouteDay> entries = EntryFactory.create(values());

    @NotNull
    public static EntryList<UsualRouteDay> getEntries() {
        return entries;
    }
}
