package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentsPostResponse
 **/

public class PaymentsPostResponse {
    /**
     * All three values are plain strings taken from the reply. Any of them is null when its key is
     * absent.
     */
    @SerializedName("confirmationNumber")
    private String confirmationNumber = null;

    @SerializedName("pid")
    private String pid = null;

    @SerializedName("status")
    private String status = null;

    /**
     * Returns the confirmationNumber
     *
     * @return String
     **/
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * Returns the pid
     *
     * @return String
     **/
    public String getPid() {
        return pid;
    }

    /**
     * Returns the status
     *
     * @return String
     **/
    public String getStatus() {
        return status;
    }

    /**
     * Sets the confirmationNumber
     *
     * @return void
     **/
    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * Sets the pid
     *
     * @return void
     **/
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Sets the status
     *
     * @return void
     **/
    public void setStatus(String status) {
        this.status = status;
    }

}
