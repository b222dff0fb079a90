package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import unnamed.FieldName;

/**
 * One event. Several keys match IncidentsGetResponseItem, but location has its own type here, so
 * the two classes are not interchangeable.
 */
public class GeneralEventsGetResponseItem {

  @FieldName("eventId")
  private String eventId = null;
  @FieldName("eventCategory")
  private String eventCategory = null;
  @FieldName("textMsg")
  private String textMsg = null;
  @FieldName("location")
  private GeneralEventsGetResponseItemLocation location = null;
  /**
   * A BigDecimal with no unit given in this class. It is null when the key is missing.
   */
  @FieldName("createDt")
  private BigDecimal createDt = null;
  @FieldName("status")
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
