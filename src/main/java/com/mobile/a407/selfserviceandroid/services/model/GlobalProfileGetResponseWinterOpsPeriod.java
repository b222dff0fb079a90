/*
 * Gson fills start and end of a WinterOps period as strings under those keys; no parsing happens
 * here, and a missing key leaves its field null.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class GlobalProfileGetResponseWinterOpsPeriod {

  @SerializedName("start")
  private String start = null;
  @SerializedName("end")
  private String end = null;

  public String getStart() {
    return start;
  }
  public String getEnd() {
    return end;
  }
  public void setStart(String start) {
    this.start = start;
  }
  public void setEnd(String end) {
    this.end = end;
  }
}
