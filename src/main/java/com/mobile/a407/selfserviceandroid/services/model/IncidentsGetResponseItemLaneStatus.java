package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Lane status of the said incident 
 **/

public class IncidentsGetResponseItemLaneStatus {
    /**
     * Each field maps to the JSON key named in its annotation. The Java name can change freely,
     * but the key string must match the payload exactly. Every field starts null and stays null
     * when its key is missing.
     */
    @SerializedName("totalLaneCount")
    private BigDecimal totalLaneCount = null;

    /**
     * A boxed Boolean keeps "absent" apart from false. Unboxing it into a boolean throws a
     * NullPointerException when the key was missing.
     */
    @SerializedName("isFullClosure")
    private Boolean isFullClosure = null;

    @SerializedName("isPartialClosure")
    private Boolean isPartialClosure = null;

    /**
     * Nothing here checks that closedLaneCount and openLaneCount add up to totalLaneCount or agree
     * with the closure flags.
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
