package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * MaintVehiclesGetResponseItem
 **/

public class MaintVehiclesGetResponseItem {
    /**
     * Keys follow the annotations, and any key missing from the payload leaves its field null.
     */
    @SerializedName("vehicleName")
    private String vehicleName = null;

    /**
     * lat and lng are BigDecimal so coordinates keep their exact digits. Either may be null.
     */
    @SerializedName("lng")
    private BigDecimal lng = null;

    /**
     * rate is kept as text, unlike speed, so no numeric handling applies to it here.
     */
    @SerializedName("rate")
    private String rate = null;

    /**
     * updatedOn is an unparsed string, and any date handling is left to the caller.
     */
    @SerializedName("updatedOn")
    private String updatedOn = null;

    @SerializedName("lat")
    private BigDecimal lat = null;

    /**
     * Compare speed with compareTo, not equals. equals also weighs scale, so 5.0 and 5.00 count as
     * different.
     */
    @SerializedName("speed")
    private BigDecimal speed = null;

    @SerializedName("direction")
    private String direction = null;

    @SerializedName("routeName")
    private String routeName = null;

    /**
     * Returns the direction
     *
     * @return String
     **/
    public String getDirection() {
        return direction;
    }

    /**
     * Returns the lat
     *
     * @return BigDecimal
     **/
    public BigDecimal getLat() {
        return lat;
    }

    /**
     * Returns the lng
     *
     * @return BigDecimal
     **/
    public BigDecimal getLng() {
        return lng;
    }

    /**
     * Returns the rate
     *
     * @return String
     **/
    public String getRate() {
        return rate;
    }

    /**
     * Returns the routeName
     *
     * @return String
     **/
    public String getRouteName() {
        return routeName;
    }

    /**
     * Returns the speed
     *
     * @return BigDecimal
     **/
    public BigDecimal getSpeed() {
        return speed;
    }

    /**
     * Returns the updatedOn
     *
     * @return String
     **/
    public String getUpdatedOn() {
        return updatedOn;
    }

    /**
     * Returns the vehicleName
     *
     * @return String
     **/
    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * Sets the direction
     *
     * @return void
     **/
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Sets the lat
     *
     * @return void
     **/
    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    /**
     * Sets the lng
     *
     * @return void
     **/
    public void setLng(BigDecimal lng) {
        this.lng = lng;
    }

    /**
     * Sets the rate
     *
     * @return void
     **/
    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Sets the routeName
     *
     * @return void
     **/
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Sets the speed
     *
     * @return void
     **/
    public void setSpeed(BigDecimal speed) {
        this.speed = speed;
    }

    /**
     * Sets the updatedOn
     *
     * @return void
     **/
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * Sets the vehicleName
     *
     * @return void
     **/
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

}
