/*
 * The two promotion states a customer can be in; the banner chooses its image by whether the
 * status is Eligible.
 */
package com.mobile.a407.selfserviceandroid.promotion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromotionCustomerStatus {
    Eligible,
    Enrolled;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromotionCustomerStatus> getEntries() {
        return $ENTRIES;
    }
}
