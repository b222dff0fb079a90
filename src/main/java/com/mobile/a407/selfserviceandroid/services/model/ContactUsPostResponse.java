package com.mobile.a407.selfserviceandroid.services.model;

import unnamed.FieldName;

/**
 * Holds only the case id, which stays null when the key is absent.
 */
public class ContactUsPostResponse {

  @FieldName("sfdc_case_id")
  private String sfdcCaseId = null;

  public String getSfdcCaseId() {
    return sfdcCaseId;
  }

  public void setSfdcCaseId(String sfdcCaseId) {
    this.sfdcCaseId = sfdcCaseId;
  }
  }
