/*
 * Receives a contact-us reply; Gson fills sfdcCaseId from the sfdc_case_id key and leaves it null
 * when that key is absent.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class ContactUsPostResponse {

  @SerializedName("sfdc_case_id")
  private String sfdcCaseId = null;

  public String getSfdcCaseId() {
    return sfdcCaseId;
  }

  public void setSfdcCaseId(String sfdcCaseId) {
    this.sfdcCaseId = sfdcCaseId;
  }
  }
