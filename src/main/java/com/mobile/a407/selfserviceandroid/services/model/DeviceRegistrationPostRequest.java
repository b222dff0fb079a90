/*
 * A Gson request body with two string fields, serialized under the deviceType and token keys. Both
 * start null and are filled only through the setters before the object is sent.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class DeviceRegistrationPostRequest {

  @SerializedName("deviceType")
  private String deviceType = null;
  @SerializedName("token")
  private String token = null;

  public String getDeviceType() {
    return deviceType;
  }

  public String getToken() {
    return token;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setToken(String token) {
    this.token = token;
  }
  }
