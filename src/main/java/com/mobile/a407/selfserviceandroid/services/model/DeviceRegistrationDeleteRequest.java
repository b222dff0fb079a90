/*
 * Sends one deviceArn string in a delete request body; DeviceRegistrationPostResponse reads a
 * value under the same key.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class DeviceRegistrationDeleteRequest {

  @SerializedName("deviceArn")
  private String deviceArn = null;

  public String getDeviceArn() {
    return deviceArn;
  }

  public void setDeviceArn(String deviceArn) {
    this.deviceArn = deviceArn;
  }
  }
