package com.mobile.a407.selfserviceandroid.services.model;

import unnamed.FieldName;

/**
 * Its deviceArn uses the same key that DeviceRegistrationDeleteRequest sends.
 */
public class DeviceRegistrationPostResponse {

  @FieldName("deviceArn")
  private String deviceArn = null;

  public String getDeviceArn() {
    return deviceArn;
  }

  public void setDeviceArn(String deviceArn) {
    this.deviceArn = deviceArn;
  }
  }
