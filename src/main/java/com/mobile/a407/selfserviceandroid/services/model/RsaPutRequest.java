package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * RsaPutRequest
 **/

public class RsaPutRequest {
    /**
     * Only rsaStatus is sent, under the same key that RsaGetResponse reads back.
     */
    @SerializedName("rsaStatus")
    private String rsaStatus = null;

    /**
     * Returns the rsaStatus
     *
     * @return String
     **/
    public String getRsaStatus() {
        return rsaStatus;
    }

    /**
     * Sets the rsaStatus
     *
     * @return void
     **/
    public void setRsaStatus(String rsaStatus) {
        this.rsaStatus = rsaStatus;
    }

}
