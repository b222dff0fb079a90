package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Lane status of the said schedule 
 **/

public class ScheduledEventsGetResponseItemLaneStatus {
    /**
     * Same keys as IncidentsGetResponseItemLaneStatus but a separate type, so code handling both
     * needs its own mapping. Each missing key leaves its field null.
     */
    @SerializedName("totalLaneCount")
    private BigDecimal totalLaneCount = null;

    /**
     * Null means the key was absent, and unboxing a null Boolean throws a NullPointerException.
     */
    @SerializedName("isFullClosure")
    private Boolean isFullClosure = null;

    @SerializedName("isPartialClosure")
    private Boolean isPartialClosure = null;

    /**
     * No check ties closedLaneCount and openLaneCount to totalLaneCount or to the flags. Compare
     * the counts with compareTo, since equals also weighs scale, for example 2 against 2.0.
     */
    @SerializedName("closedLaneCount")
    private BigDecimal closedLaneCount = null;

    @SerializedName("openLaneCount")
    private BigDecimal openLaneCount = null;

    @SerializedName("hasLaneClosure")
    private Boolean hasLaneClosure = null;

    /**
     * Returns the closedLaneCount
     *
     * @return BigDecimal
     **/
    public BigDecimal getClosedLaneCount() {
        return closedLaneCount;
    }

    /**
     * Returns the hasLaneClosure
     *
     * @return Boolean
     **/
    public Boolean getHasLaneClosure() {
        return hasLaneClosure;
    }

    /**
     * Returns the isFullClosure
     *
     * @return Boolean
     **/
    public Boolean getIsFullClosure() {
        return isFullClosure;
    }

    /**
     * Returns the isPartialClosure
     *
     * @return Boolean
     **/
    public Boolean getIsPartialClosure() {
        return isPartialClosure;
    }

    /**
     * Returns the openLaneCount
     *
     * @return BigDecimal
     **/
    public BigDecimal getOpenLaneCount() {
        return openLaneCount;
    }

    /**
     * Returns the totalLaneCount
     *
     * @return BigDecimal
     **/
    public BigDecimal getTotalLaneCount() {
        return totalLaneCount;
    }

    /**
     * Sets the closedLaneCount
     *
     * @return void
     **/
    public void setClosedLaneCount(BigDecimal closedLaneCount) {
        this.closedLaneCount = closedLaneCount;
    }

    /**
     * Sets the hasLaneClosure
     *
     * @return void
     **/
    public void setHasLaneClosure(Boolean hasLaneClosure) {
        this.hasLaneClosure = hasLaneClosure;
    }

    /**
     * Sets the isFullClosure
     *
     * @return void
     **/
    public void setIsFullClosure(Boolean isFullClosure) {
        this.isFullClosure = isFullClosure;
    }

    /**
     * Sets the isPartialClosure
     *
     * @return void
     **/
    public void setIsPartialClosure(Boolean isPartialClosure) {
        this.isPartialClosure = isPartialClosure;
    }

    /**
     * Sets the openLaneCount
     *
     * @return void
     **/
    public void setOpenLaneCount(BigDecimal openLaneCount) {
        this.openLaneCount = openLaneCount;
    }

    /**
     * Sets the totalLaneCount
     *
     * @return void
     **/
    public void setTotalLaneCount(BigDecimal totalLaneCount) {
        this.totalLaneCount = totalLaneCount;
    }

}
