package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payment request
 **/

public class PaymentsPostRequestPdata {
    /**
     * amount is text, so it is sent exactly as set, with no number formatting or rounding here.
     */
    @SerializedName("amount")
    private String amount = null;

    @SerializedName("fluidData")
    private String fluidData = null;

    /**
     * Returns the amount
     *
     * @return String
     **/
    public String getAmount() {
        return amount;
    }

    /**
     * Returns the fluidData
     *
     * @return String
     **/
    public String getFluidData() {
        return fluidData;
    }

    /**
     * Sets the amount
     *
     * @return void
     **/
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Sets the fluidData
     *
     * @return void
     **/
    public void setFluidData(String fluidData) {
        this.fluidData = fluidData;
    }

}
