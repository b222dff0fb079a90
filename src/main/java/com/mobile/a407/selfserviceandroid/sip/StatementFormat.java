/*
 * Lists the statement formats and pairs each with its MIME type. getEntries returns all constants
 * in declaration order.
 */
package com.mobile.a407.selfserviceandroid.sip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatementFormat {
    // The specific file format in which the statement is requested or provided.
    JSON("application/json"),

    PDF("application/pdf"),

    CSV("text/csv");

    private final String mimeType;

    /**
     * This is built once from values(), so calling getEntries does not copy the array each time.
     */
    private static final EnumEntries<StatementFormat> entries = EnumEntriesKt.enumEntries(values());

    StatementFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public static EnumEntries<StatementFormat> getEntries() {
        return entries;
    }
}
