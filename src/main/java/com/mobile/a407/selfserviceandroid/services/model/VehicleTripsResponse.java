/*
 * Carries the trips that Gson parsed, together with the lastEvaluatedIndex and
 * lastEvaluatedTimestamp values sent alongside them. Each field is null when its key is absent, so
 * a response without "trips" yields a null list rather than an empty one.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;
public class VehicleTripsResponse {

    @SerializedName("lastEvaluatedIndex")
    private String lastEvaluatedIndex = null;

    @SerializedName("lastEvaluatedTimestamp")
    private BigDecimal lastEvaluatedTimestamp = null;

    @SerializedName("trips")
    private List<VehicleTripResponse> trips = null;

    public String getLastEvaluatedIndex() {
        return lastEvaluatedIndex;
    }

    public BigDecimal getLastEvaluatedTimestamp() {
        return lastEvaluatedTimestamp;
    }

    /**
     * Returns the same list instance that Gson built, so changes made through it affect this
     * object.
     */
    public List<VehicleTripResponse> getTrips() {
        return trips;
    }

    public void setLastEvaluatedIndex(String lastEvaluatedIndex) {
        this.lastEvaluatedIndex = lastEvaluatedIndex;
    }

    public void setLastEvaluatedTimestamp(BigDecimal lastEvaluatedTimestamp) {
        this.lastEvaluatedTimestamp = lastEvaluatedTimestamp;
    }

    public void setTrips(List<VehicleTripResponse> trips) {
        this.trips = trips;
    }

}
