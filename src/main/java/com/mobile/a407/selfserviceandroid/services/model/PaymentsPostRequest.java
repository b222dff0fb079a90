package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentsPostRequest
 **/

public class PaymentsPostRequest {
    /**
     * pdata goes out as a nested JSON object under "pdata". The setter stores the given instance,
     * not a copy, so later changes to it show up in this request.
     */
    @SerializedName("pdata")
    private PaymentsPostRequestPdata pdata = null;

    /**
     * The JSON key is snake_case while the field is camelCase. Only the annotation string reaches
     * the JSON, so keep it unchanged when renaming the field.
     */
    @SerializedName("recaptcha_code")
    private String recaptchaCode = null;

    @SerializedName("ptype")
    private String ptype = null;

    @SerializedName("baccount")
    private String baccount = null;

    @SerializedName("pmethod")
    private String pmethod = null;

    /**
     * Returns the baccount
     *
     * @return String
     **/
    public String getBaccount() {
        return baccount;
    }

    /**
     * Returns the pdata
     *
     * @return PaymentsPostRequestPdata
     **/
    public PaymentsPostRequestPdata getPdata() {
        return pdata;
    }

    /**
     * Returns the pmethod
     *
     * @return String
     **/
    public String getPmethod() {
        return pmethod;
    }

    /**
     * Returns the ptype
     *
     * @return String
     **/
    public String getPtype() {
        return ptype;
    }

    /**
     * Returns the recaptchaCode
     *
     * @return String
     **/
    public String getRecaptchaCode() {
        return recaptchaCode;
    }

    /**
     * Sets the baccount
     *
     * @return void
     **/
    public void setBaccount(String baccount) {
        this.baccount = baccount;
    }

    /**
     * Sets the pdata
     *
     * @return void
     **/
    public void setPdata(PaymentsPostRequestPdata pdata) {
        this.pdata = pdata;
    }

    /**
     * Sets the pmethod
     *
     * @return void
     **/
    public void setPmethod(String pmethod) {
        this.pmethod = pmethod;
    }

    /**
     * Sets the ptype
     *
     * @return void
     **/
    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    /**
     * Sets the recaptchaCode
     *
     * @return void
     **/
    public void setRecaptchaCode(String recaptchaCode) {
        this.recaptchaCode = recaptchaCode;
    }

}
