/*
 * Holds the four fields of a billing account claim that CustomerServices.postLinkedAccounts sends
 * to the server as JSON. Each field starts as "" instead of null. Gson leaves out null fields by
 * default, so with these defaults all four keys always appear in the posted body, even when a
 * setter was never called. The setters take the value as given, with no checks.
 */
package com.mobile.a407.selfserviceandroid.sip.models;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class BillingAccountClaim {
    private String billingAccountId = "";
    private String ownerName = "";
    private String streetAddress = "";
    private String postalCode = "";
    public static final int $stable = 8;

    public BillingAccountClaim() {
        super();
    }

    public final java.lang.String getBillingAccountId() {
        return billingAccountId;
    }

    public final void setBillingAccountId(
    java.lang.String billingAccountId) {
        this.billingAccountId = billingAccountId;
    }

    public final java.lang.String getOwnerName() {
        return ownerName;
    }

    public final void setOwnerName(
    java.lang.String ownerName) {
        this.ownerName = ownerName;
    }

    public final java.lang.String getStreetAddress() {
        return streetAddress;
    }

    public final void setStreetAddress(
    java.lang.String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public final java.lang.String getPostalCode() {
        return postalCode;
    }

    public final void setPostalCode(
    java.lang.String postalCode) {
        this.postalCode = postalCode;
    }
}
