package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * PatrollerLocationGetResponseItem
 **/

public class PatrollerLocationGetResponseItem {
    /**
     * latitude and longitude are separate nullable values. Check both before building a point from
     * them.
     */
    @SerializedName("latitude")
    private BigDecimal latitude = null;

    /**
     * lastUpdate is raw text, and nothing here parses or orders it.
     */
    @SerializedName("lastUpdate")
    private String lastUpdate = null;

    /**
     * unitId and unitStatus are plain strings, and no set of allowed values is enforced here.
     */
    @SerializedName("unitId")
    private String unitId = null;

    @SerializedName("unitStatus")
    private String unitStatus = null;

    @SerializedName("longitude")
    private BigDecimal longitude = null;

    /**
     * Returns the lastUpdate
     *
     * @return String
     **/
    public String getLastUpdate() {
        return lastUpdate;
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
     * Returns the unitId
     *
     * @return String
     **/
    public String getUnitId() {
        return unitId;
    }

    /**
     * Returns the unitStatus
     *
     * @return String
     **/
    public String getUnitStatus() {
        return unitStatus;
    }

    /**
     * Sets the lastUpdate
     *
     * @return void
     **/
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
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
     * Sets the unitId
     *
     * @return void
     **/
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Sets the unitStatus
     *
     * @return void
     **/
    public void setUnitStatus(String unitStatus) {
        this.unitStatus = unitStatus;
    }

}
