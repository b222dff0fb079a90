/*
 * Mutable holder for four nullable address strings. Each string starts as null and is read or
 * replaced through plain getters and setters, with no validation, trimming or formatting anywhere
 * in the class.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AddressInfo {
    public static final int $stable = 8;
    @Nullable
    private String address1;
    @Nullable
    private String city;
    @Nullable
    private String fullName;
    @Nullable
    private String postalCode;

    @Nullable
    public final String getAddress1() {
        return this.address1;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    @Nullable
    public final String getPostalCode() {
        return this.postalCode;
    }

    /**
     * Setters accept null and empty strings alike, so nothing here guarantees a value is present
     * when it is read.
     */
    public final void setAddress1(@Nullable String address1) {
        this.address1 = address1;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    public final void setPostalCode(@Nullable String postalCode) {
        this.postalCode = postalCode;
    }
}
