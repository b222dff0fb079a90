/*
 * Holds one general event parsed by Gson: an identifier, category, text, status, a creation number
 * and a nested location object.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class GeneralEventsGetResponseItem {

  @SerializedName("eventId")
  private String eventId = null;
  @SerializedName("eventCategory")
  private String eventCategory = null;
  @SerializedName("textMsg")
  private String textMsg = null;
  /**
   * location is null when the key is missing or sent as JSON null, so check getLocation() before
   * reading any of its fields.
   */
  @SerializedName("location")
  private GeneralEventsGetResponseItemLocation location = null;
  /**
   * createDt is a BigDecimal, so a large integer such as 123456789012345 is kept exactly;
   * longValueExact() turns it into a long and throws ArithmeticException if there is a fraction or
   * the value is out of range.
   */
  @SerializedName("createDt")
  private BigDecimal createDt = null;
  @SerializedName("status")
  private String status = null;

  public BigDecimal getCreateDt() {
    return createDt;
  }
  public String getEventCategory() {
    return eventCategory;
  }
  public String getEventId() {
    return eventId;
  }
  public GeneralEventsGetResponseItemLocation getLocation() {
    return location;
  }
  public String getStatus() {
    return status;
  }
  public String getTextMsg() {
    return textMsg;
  }
  public void setCreateDt(BigDecimal createDt) {
    this.createDt = createDt;
  }
  public void setEventCategory(String eventCategory) {
    this.eventCategory = eventCategory;
  }
  public void setEventId(String eventId) {
    this.eventId = eventId;
  }
  public void setLocation(GeneralEventsGetResponseItemLocation location) {
    this.location = location;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  public void setTextMsg(String textMsg) {
    this.textMsg = textMsg;
  }
  }
