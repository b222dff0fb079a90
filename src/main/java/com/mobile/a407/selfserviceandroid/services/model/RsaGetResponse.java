package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * RsaGetResponse
 **/

public class RsaGetResponse {
    /**
     * revisionId is a String here but a BigDecimal in ScheduledEventsGetResponseItem. Values from
     * the two classes cannot be compared without converting one.
     */
    @SerializedName("revisionId")
    private String revisionId = null;

    @SerializedName("eventId")
    private String eventId = null;

    @SerializedName("notes")
    private String notes = null;

    /**
     * rsaLocation uses the same RsaLocation type as RsaPostRequest, so a location read here can be
     * set on a new request.
     */
    @SerializedName("rsaLocation")
    private RsaLocation rsaLocation = null;

    /**
     * skey is a BigDecimal, so compare it with compareTo rather than equals, which also weighs
     * scale.
     */
    @SerializedName("skey")
    private BigDecimal skey = null;

    @SerializedName("pkey")
    private String pkey = null;

    /**
     * unitsStatus is null, not empty, when the key is missing, so check for null before iterating.
     * The getter returns the stored list itself, so a caller's changes alter this object.
     */
    @SerializedName("unitsStatus")
    private List<RsaGetResponseUnitsStatusItem> unitsStatus = null;

    @SerializedName("assistType")
    private String assistType = null;

    @SerializedName("rsaStatus")
    private String rsaStatus = null;

    /**
     * Returns the assistType
     *
     * @return String
     **/
    public String getAssistType() {
        return assistType;
    }

    /**
     * Returns the eventId
     *
     * @return String
     **/
    public String getEventId() {
        return eventId;
    }

    /**
     * Returns the notes
     *
     * @return String
     **/
    public String getNotes() {
        return notes;
    }

    /**
     * Returns the pkey
     *
     * @return String
     **/
    public String getPkey() {
        return pkey;
    }

    /**
     * Returns the revisionId
     *
     * @return String
     **/
    public String getRevisionId() {
        return revisionId;
    }

    /**
     * Returns the rsaLocation
     *
     * @return RsaLocation
     **/
    public RsaLocation getRsaLocation() {
        return rsaLocation;
    }

    /**
     * Returns the rsaStatus
     *
     * @return String
     **/
    public String getRsaStatus() {
        return rsaStatus;
    }

    /**
     * Returns the skey
     *
     * @return BigDecimal
     **/
    public BigDecimal getSkey() {
        return skey;
    }

    /**
     * Returns the unitsStatus
     *
     * @return List
     **/
    public List<RsaGetResponseUnitsStatusItem> getUnitsStatus() {
        return unitsStatus;
    }

    /**
     * Sets the assistType
     *
     * @return void
     **/
    public void setAssistType(String assistType) {
        this.assistType = assistType;
    }

    /**
     * Sets the eventId
     *
     * @return void
     **/
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Sets the notes
     *
     * @return void
     **/
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the pkey
     *
     * @return void
     **/
    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    /**
     * Sets the revisionId
     *
     * @return void
     **/
    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    /**
     * Sets the rsaLocation
     *
     * @return void
     **/
    public void setRsaLocation(RsaLocation rsaLocation) {
        this.rsaLocation = rsaLocation;
    }

    /**
     * Sets the rsaStatus
     *
     * @return void
     **/
    public void setRsaStatus(String rsaStatus) {
        this.rsaStatus = rsaStatus;
    }

    /**
     * Sets the skey
     *
     * @return void
     **/
    public void setSkey(BigDecimal skey) {
        this.skey = skey;
    }

    /**
     * Sets the unitsStatus
     *
     * @return void
     **/
    public void setUnitsStatus(List<RsaGetResponseUnitsStatusItem> unitsStatus) {
        this.unitsStatus = unitsStatus;
    }

}
