package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * RsaGetResponseUnitsStatusItem
 **/

public class RsaGetResponseUnitsStatusItem {
    /**
     * One entry of RsaGetResponse.unitsStatus. Every field here is null when its key is missing.
     */
    @SerializedName("patrollerFirstName")
    private String patrollerFirstName = null;

    /**
     * statusCreatedDt is numeric, while PatrollerLocationGetResponseItem.lastUpdate is text, so
     * the two time values need different handling.
     */
    @SerializedName("statusCreatedDt")
    private BigDecimal statusCreatedDt = null;

    /**
     * unitId is a String, as in PatrollerLocationGetResponseItem, so the two can be matched with
     * equals.
     */
    @SerializedName("unitId")
    private String unitId = null;

    @SerializedName("unitStatus")
    private String unitStatus = null;

    /**
     * Returns the patrollerFirstName
     *
     * @return String
     **/
    public String getPatrollerFirstName() {
        return patrollerFirstName;
    }

    /**
     * Returns the statusCreatedDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getStatusCreatedDt() {
        return statusCreatedDt;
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
     * Sets the patrollerFirstName
     *
     * @return void
     **/
    public void setPatrollerFirstName(String patrollerFirstName) {
        this.patrollerFirstName = patrollerFirstName;
    }

    /**
     * Sets the statusCreatedDt
     *
     * @return void
     **/
    public void setStatusCreatedDt(BigDecimal statusCreatedDt) {
        this.statusCreatedDt = statusCreatedDt;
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
