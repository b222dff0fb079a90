package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * RsaPostRequest
 **/

public class RsaPostRequest {
    /**
     * Carries the notes, rsaLocation and assistType keys that RsaGetResponse reads back. Whether
     * fields left null are written out depends on how Gson is configured.
     */
    @SerializedName("notes")
    private String notes = null;

    @SerializedName("rsaLocation")
    private RsaLocation rsaLocation = null;

    @SerializedName("assistType")
    private String assistType = null;

    /**
     * Returns the assistType
     *
     * @return String
     **/
    public String getAssistType() {
        return assistType;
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
     * Returns the rsaLocation
     *
     * @return RsaLocation
     **/
    public RsaLocation getRsaLocation() {
        return rsaLocation;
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
     * Sets the notes
     *
     * @return void
     **/
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the rsaLocation
     *
     * @return void
     **/
    public void setRsaLocation(RsaLocation rsaLocation) {
        this.rsaLocation = rsaLocation;
    }

}
