/*
 * Holds a period summary for a group of trips: a trip count, distance and cost totals, and the
 * year and month they belong to.
 */
package com.mobile.a407.selfserviceandroid.trips;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class TripHeader {

    private int trips;

    /**
     * Distance and cost start at zero, so a header read before any setter call still reports
     * non-null totals.
     */
    private BigDecimal distance = new BigDecimal(0);

    private BigDecimal cost = new BigDecimal(0);

    private int year;

    private int month;

    public final BigDecimal getCost() {
        return cost;
    }

    public final BigDecimal getDistance() {
        return distance;
    }

    public final int getMonth() {
        return month;
    }

    public final int getTrips() {
        return trips;
    }

    public final int getYear() {
        return year;
    }

    public final void setCost(BigDecimal bigDecimal) {
        // Kotlin's null check throws on a null argument, which keeps cost non-null for every
        // reader.
        Intrinsics.checkNotNullParameter(bigDecimal, "<set-?>");

        cost = bigDecimal;
    }

    public final void setDistance(BigDecimal bigDecimal) {
        // Uses the same null guard as setCost, so distance is never null either.
        Intrinsics.checkNotNullParameter(bigDecimal, "<set-?>");

        distance = bigDecimal;
    }

    public final void setMonth(int value) {
        month = value;
    }

    public final void setTrips(int value) {
        trips = value;
    }

    public final void setYear(int value) {
        year = value;
    }
}
