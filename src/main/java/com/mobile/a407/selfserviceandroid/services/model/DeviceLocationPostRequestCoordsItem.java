/*
 * One location sample made of lng, lat and timestamp, each a BigDecimal, so Gson writes exactly
 * the decimal digits it was given.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class DeviceLocationPostRequestCoordsItem {

  @SerializedName("lng")
  private BigDecimal lng = null;
  /**
   * For example, setLat(new BigDecimal("43.7")) is written as 43.7, with no binary double rounding
   * in between.
   */
  @SerializedName("lat")
  private BigDecimal lat = null;
  @SerializedName("timestamp")
  private BigDecimal timestamp = null;

  public BigDecimal getLat() {
    return lat;
  }
  public BigDecimal getLng() {
    return lng;
  }
  public BigDecimal getTimestamp() {
    return timestamp;
  }
  public void setLat(BigDecimal lat) {
    this.lat = lat;
  }
  public void setLng(BigDecimal lng) {
    this.lng = lng;
  }
  public void setTimestamp(BigDecimal timestamp) {
    this.timestamp = timestamp;
  }
  }
