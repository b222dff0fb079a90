/*
 * Maps the three payment method kinds to lowercase string forms and resolves such a string back to
 * its constant. The static fromString on the enum delegates to the Companion lookup.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethodType {
    MANUAL("manual"),
    PAD("pad"),
    PAC("pac");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * String form of the constant, compared exactly in fromString, so case and surrounding
     * whitespace must match.
     */
    private final String value;

    PaymentMethodType(String value) {
        this.value = value;
    }

    public static EnumEntries<PaymentMethodType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public static PaymentMethodType fromString(String value) {
        return Companion.fromString(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose value equals
         * the input. For example, "pad" returns PAD, while "PAD" or "" reaches the end of the
         * array and throws NoSuchElementException. Callers whose input may not match must handle
         * that exception.
         */
        public final PaymentMethodType fromString(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            PaymentMethodType[] paymentMethodTypeArrValues = PaymentMethodType.values();
            int length = paymentMethodTypeArrValues.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                PaymentMethodType paymentMethodType = paymentMethodTypeArrValues[i];
                if (Intrinsics.areEqual(paymentMethodType.getValue(), value)) {
                    return paymentMethodType;
                }
                i++;
            }
        }
    }
}
