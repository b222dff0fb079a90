package com.mobile.a407.selfserviceandroid.promotion;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * The promotion banner picks its image by this value: Eligible versus anything else.
 */
public enum PromotionCustomerStatus {
    Eligible,
    Enrolled;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.from(values());

    public static EnumEntryList<PromotionCustomerStatus> getEntries() {
        return $ENTRIES;
    }
}
