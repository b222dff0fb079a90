/*
 * Describes where a general event is: a static location text, road type, landmark id, a
 * segmentPoints value, and latitude and longitude, each filled by Gson from its matching JSON key.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class GeneralEventsGetResponseItemLocation {

  @SerializedName("staticLocation")
  private String staticLocation = null;
  @SerializedName("roadType")
  private String roadType = null;
  @SerializedName("landmarkId")
  private String landmarkId = null;
  /**
   * segmentPoints is held as a single String, not a list, so any structure inside it must be
   * parsed by the caller.
   */
  @SerializedName("segmentPoints")
  private String segmentPoints = null;
  /**
   * latitude and longitude are separate nullable BigDecimals; one can be present without the
   * other, so check both before building a coordinate.
   */
  @SerializedName("latitude")
  private BigDecimal latitude = null;
  @SerializedName("longitude")
  private BigDecimal longitude = null;

  public String getLandmarkId() {
    return landmarkId;
  }
  public BigDecimal getLatitude() {
    return latitude;
  }
  public BigDecimal getLongitude() {
    return longitude;
  }
  public String getRoadType() {
    return roadType;
  }
  public String getSegmentPoints() {
    return segmentPoints;
  }
  public String getStaticLocation() {
    return staticLocation;
  }
  public void setLandmarkId(String landmarkId) {
    this.landmarkId = landmarkId;
  }
  public void setLatitude(BigDecimal latitude) {
    this.latitude = latitude;
  }
  public void setLongitude(BigDecimal longitude) {
    this.longitude = longitude;
  }
  public void setRoadType(String roadType) {
    this.roadType = roadType;
  }
  public void setSegmentPoints(String segmentPoints) {
    this.segmentPoints = segmentPoints;
  }
  public void setStaticLocation(String staticLocation) {
    this.staticLocation = staticLocation;
  }
  }
