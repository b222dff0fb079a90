/*
 * Carries one message block that Gson parses from JSON: text, an icon string, a visibility flag
 * and a lastUpdated number.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class CustomMessage {

  @SerializedName("lastUpdated")
  private BigDecimal lastUpdated = null;
  /**
   * visible is a boxed Boolean, so a missing key reads as null rather than false; unboxing
   * getVisible() straight into a boolean would then throw NullPointerException.
   */
  @SerializedName("visible")
  private Boolean visible = null;
  @SerializedName("icon")
  private String icon = null;
  @SerializedName("text")
  private String text = null;

  public String getIcon() {
    return icon;
  }
  public BigDecimal getLastUpdated() {
    return lastUpdated;
  }
  public String getText() {
    return text;
  }
  public Boolean getVisible() {
    return visible;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }
  public void setLastUpdated(BigDecimal lastUpdated) {
    this.lastUpdated = lastUpdated;
  }
  public void setText(String text) {
    this.text = text;
  }
  public void setVisible(Boolean visible) {
    this.visible = visible;
  }
  }
