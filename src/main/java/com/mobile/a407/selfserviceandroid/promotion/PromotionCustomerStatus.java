package com.mobile.a407.selfserviceandroid.promotion;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntryLists;

/**
 * The promotion banner picks its image by this value: Eligible versus anything else.
 */
public enum PromotionCustomerStatus {
    Eligible,
    Enrolled;

    private static final EnumEntries $ENTRIES = EnumEntryLists.from(values());

    public static EnumEntries<PromotionCustomerStatus> getEntries() {
        return $ENTRIES;
    }
}
