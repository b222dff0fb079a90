package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * RsaPostResponse: the request the server created.
 **/
public class RsaPostResponse {
    @SerializedName("rsaId")
    private String rsaId = null;

    public String getRsaId() {
        return rsaId;
    }
}
