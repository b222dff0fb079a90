package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * Lane closure
 **/

public class LaneClosure {
    /**
     * isClosed is a boxed Boolean, so a missing key reads as null rather than false. Test for null
     * before unboxing.
     */
    @SerializedName("isClosed")
    private Boolean isClosed = null;

    @SerializedName("lane")
    private String lane = null;

    /**
     * Returns the isClosed
     *
     * @return Boolean
     **/
    public Boolean getIsClosed() {
        return isClosed;
    }

    /**
     * Returns the lane
     *
     * @return String
     **/
    public String getLane() {
        return lane;
    }

    /**
     * Sets the isClosed
     *
     * @return void
     **/
    public void setIsClosed(Boolean isClosed) {
        this.isClosed = isClosed;
    }

    /**
     * Sets the lane
     *
     * @return void
     **/
    public void setLane(String lane) {
        this.lane = lane;
    }

}
