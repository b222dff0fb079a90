/*
 * Declares seven named constants and exposes them as a Kotlin EnumEntries list.
 */
package com.mobile.a407.selfserviceandroid.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ETRUrl {
    faq,
    contactUs,
    termsOfUse,
    privacyNotice,
    rateChartLight,

    orderTransponder,
    installTransponder;

    /**
     * Built once at class load, so every getEntries call returns the same list.
     */
    private static final EnumEntries<ETRUrl> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ETRUrl> getEntries() {
        return ENTRIES;
    }
}
