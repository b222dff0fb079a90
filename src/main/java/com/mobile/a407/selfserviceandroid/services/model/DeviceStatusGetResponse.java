/*
 * Parses the isDeviceOnHighway flag as a boxed Boolean, so callers must handle null, meaning the
 * key was missing, apart from false.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class DeviceStatusGetResponse {

  @SerializedName("isDeviceOnHighway")
  private Boolean isDeviceOnHighway = null;

  public Boolean getIsDeviceOnHighway() {
    return isDeviceOnHighway;
  }

  public void setIsDeviceOnHighway(Boolean isDeviceOnHighway) {
    this.isDeviceOnHighway = isDeviceOnHighway;
  }
  }
