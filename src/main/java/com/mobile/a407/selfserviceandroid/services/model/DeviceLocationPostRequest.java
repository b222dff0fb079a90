/*
 * Wraps a list of coordinate items under the coords key; Gson writes the list as a JSON array,
 * keeping the list's order.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class DeviceLocationPostRequest {

  @SerializedName("coords")
  private List<DeviceLocationPostRequestCoordsItem> coords = null;

  public List<DeviceLocationPostRequestCoordsItem> getCoords() {
    return coords;
  }

  public void setCoords(List<DeviceLocationPostRequestCoordsItem> coords) {
    this.coords = coords;
  }
  }
