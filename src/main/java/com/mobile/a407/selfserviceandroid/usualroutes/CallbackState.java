/*
 * Three outcome states, with an entries list built once from values() and returned unchanged by
 * getEntries.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum CallbackState {
    Success,
    Failure,
    Warning;

    private static final EnumEntries<CallbackState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CallbackState> getEntries() {
        return entries;
    }
}
