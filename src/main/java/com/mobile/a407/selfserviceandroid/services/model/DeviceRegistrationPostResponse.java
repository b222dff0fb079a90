/*
 * Reads the deviceArn string from a device registration post reply; it stays null if the reply
 * omits that key.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class DeviceRegistrationPostResponse {

  @SerializedName("deviceArn")
  private String deviceArn = null;

  public String getDeviceArn() {
    return deviceArn;
  }

  public void setDeviceArn(String deviceArn) {
    this.deviceArn = deviceArn;
  }
  }
