/*
 * Mutable record of one vehicle on an account: identifiers and account links, plate, jurisdiction,
 * nickname, color, transponder, a list type and a notification flag. Identifier and account
 * strings default to empty and their setters reject null, while descriptive fields start null and
 * accept it. hasTransponder is the only logic; it decides from the transponder string alone
 * whether a transponder counts as present.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class Vehicle {
    public static final int $stable = 8;
    @NotNull
    private String accountNumber = "";
    @NotNull
    private String baccount = "";
    @NotNull
    private String externalBaccountId = "";
    @NotNull
    private String id = "";
    @Nullable
    private String jurisdiction;
    /**
     * Starts at 1 rather than 0; the setter takes any int with no range check.
     */
    private int listType = 1;
    @Nullable
    private String nickName;
    private boolean notification;
    @Nullable
    private String plate;
    @Nullable
    private String transponder;
    @NotNull
    private String username = "";
    @Nullable
    private String vehicleColor;

    @NotNull
    public final String getAccountNumber() {
        return this.accountNumber;
    }

    @NotNull
    public final String getBaccount() {
        return this.baccount;
    }

    @NotNull
    public final String getExternalBaccountId() {
        return this.externalBaccountId;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getJurisdiction() {
        return this.jurisdiction;
    }

    public final int getListType() {
        return this.listType;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final boolean getNotification() {
        return this.notification;
    }

    @Nullable
    public final String getPlate() {
        return this.plate;
    }

    @Nullable
    public final String getTransponder() {
        return this.transponder;
    }

    @NotNull
    public final String getUsername() {
        return this.username;
    }

    @Nullable
    public final String getVehicleColor() {
        return this.vehicleColor;
    }

    // A transponder counts only when it is set, not empty and not marked "REMOVED".
    public final boolean hasTransponder() {
        String transponder = this.transponder;
        // Examples: null, "" and "REMOVED" give false; "removed" and " " give true, because the
        // comparison is case-sensitive and the value is not trimmed.
        return (transponder == null || transponder.length() <= 0 || Intrinsics.areEqual(this.transponder, "REMOVED")) ? false : true;
    }

    public final void setAccountNumber(@NotNull String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "<set-?>");
        this.accountNumber = accountNumber;
    }

    public final void setBaccount(@NotNull String baccount) {
        Intrinsics.checkNotNullParameter(baccount, "<set-?>");
        this.baccount = baccount;
    }

    public final void setExternalBaccountId(@NotNull String externalBaccountId) {
        Intrinsics.checkNotNullParameter(externalBaccountId, "<set-?>");
        this.externalBaccountId = externalBaccountId;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setJurisdiction(@Nullable String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public final void setListType(int listType) {
        this.listType = listType;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    public final void setNotification(boolean notification) {
        this.notification = notification;
    }

    public final void setPlate(@Nullable String plate) {
        this.plate = plate;
    }

    public final void setTransponder(@Nullable String transponder) {
        // Setting "REMOVED" keeps the string stored but makes hasTransponder return false.
        this.transponder = transponder;
    }

    public final void setUsername(@NotNull String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }

    public final void setVehicleColor(@Nullable String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }
}
