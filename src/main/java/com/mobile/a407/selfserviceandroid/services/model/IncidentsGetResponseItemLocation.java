package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Location of the incident 
 **/

public class IncidentsGetResponseItemLocation {
    /**
     * The annotation strings are the JSON keys. Any field whose key the payload omits stays null.
     */
    @SerializedName("staticLocation")
    private String staticLocation = null;

    @SerializedName("roadType")
    private String roadType = null;

    @SerializedName("landmarkId")
    private String landmarkId = null;

    /**
     * segmentPoints is kept as raw text; nothing here parses or validates it.
     */
    @SerializedName("segmentPoints")
    private String segmentPoints = null;

    /**
     * BigDecimal keeps the coordinate digits exactly as sent, with no double rounding. Check
     * latitude and longitude for null before calling doubleValue() where a double is needed.
     */
    @SerializedName("latitude")
    private BigDecimal latitude = null;

    @SerializedName("longitude")
    private BigDecimal longitude = null;

    /**
     * Returns the landmarkId
     *
     * @return String
     **/
    public String getLandmarkId() {
        return landmarkId;
    }

    /**
     * Returns the latitude
     *
     * @return BigDecimal
     **/
    public BigDecimal getLatitude() {
        return latitude;
    }

    /**
     * Returns the longitude
     *
     * @return BigDecimal
     **/
    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * Returns the roadType
     *
     * @return String
     **/
    public String getRoadType() {
        return roadType;
    }

    /**
     * Returns the segmentPoints
     *
     * @return String
     **/
    public String getSegmentPoints() {
        return segmentPoints;
    }

    /**
     * Returns the staticLocation
     *
     * @return String
     **/
    public String getStaticLocation() {
        return staticLocation;
    }

    /**
     * Sets the landmarkId
     *
     * @return void
     **/
    public void setLandmarkId(String landmarkId) {
        this.landmarkId = landmarkId;
    }

    /**
     * Sets the latitude
     *
     * @return void
     **/
    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets the longitude
     *
     * @return void
     **/
    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets the roadType
     *
     * @return void
     **/
    public void setRoadType(String roadType) {
        this.roadType = roadType;
    }

    /**
     * Sets the segmentPoints
     *
     * @return void
     **/
    public void setSegmentPoints(String segmentPoints) {
        this.segmentPoints = segmentPoints;
    }

    /**
     * Sets the staticLocation
     *
     * @return void
     **/
    public void setStaticLocation(String staticLocation) {
        this.staticLocation = staticLocation;
    }

}
