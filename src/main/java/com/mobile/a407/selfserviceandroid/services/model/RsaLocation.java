/*
 * A Gson body of two boxed doubles under the latitude and longitude keys. The values are set only
 * through the constructor and there are no setters.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * RsaLocation: where the driver who asks for roadside help is.
 **/
public class RsaLocation {
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    /**
     * Either argument may be null because the fields are boxed Double.
     */
    public RsaLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
