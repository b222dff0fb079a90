/*
 * Holds one incident parsed by Gson: identifiers, category, type and subtype, status, direction,
 * text, timestamps, revision data, lane information and a nested location. List and nested-object
 * fields use their own model types. Every field is nullable and is filled only from its matching
 * JSON key. Getters and setters pass references through without copying them.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;
public class IncidentsGetResponseItem {

  @SerializedName("eventId")
  private String eventId = null;
  @SerializedName("eventCategory")
  private String eventCategory = null;
  @SerializedName("textMsg")
  private String textMsg = null;
  /**
   * laneClosures and crossReferenceEvents are separate lists; each can be null when absent or
   * empty when sent as an empty array, so check both cases before iterating.
   */
  @SerializedName("laneClosures")
  private List<LaneClosure> laneClosures = null;
  @SerializedName("crossReferenceEvents")
  private List<CrossReferenceEvent> crossReferenceEvents = null;
  @SerializedName("type")
  private String type = null;
  /**
   * laneStatus is a single nested object, kept apart from the laneClosures list.
   */
  @SerializedName("laneStatus")
  private IncidentsGetResponseItemLaneStatus laneStatus = null;
  @SerializedName("createDt")
  private BigDecimal createDt = null;
  /**
   * revisionId is numeric; compare values with compareTo() so that 3 and 3.00 count as equal,
   * which equals() would not.
   */
  @SerializedName("revisionId")
  private BigDecimal revisionId = null;
  @SerializedName("revisionCreateDt")
  private BigDecimal revisionCreateDt = null;
  @SerializedName("subtype")
  private String subtype = null;
  /**
   * The nested location uses IncidentsGetResponseItemLocation, a different type from the
   * general-event location.
   */
  @SerializedName("location")
  private IncidentsGetResponseItemLocation location = null;
  @SerializedName("status")
  private String status = null;
  /**
   * direction, like type, subtype and status, is a free String; no set of allowed values is
   * enforced here.
   */
  @SerializedName("direction")
  private String direction = null;

  public BigDecimal getCreateDt() {
    return createDt;
  }
  public List<CrossReferenceEvent> getCrossReferenceEvents() {
    return crossReferenceEvents;
  }
  public String getDirection() {
    return direction;
  }
  public String getEventCategory() {
    return eventCategory;
  }
  public String getEventId() {
    return eventId;
  }
  public List<LaneClosure> getLaneClosures() {
    return laneClosures;
  }
  public IncidentsGetResponseItemLaneStatus getLaneStatus() {
    return laneStatus;
  }
  public IncidentsGetResponseItemLocation getLocation() {
    return location;
  }
  public BigDecimal getRevisionCreateDt() {
    return revisionCreateDt;
  }
  public BigDecimal getRevisionId() {
    return revisionId;
  }
  public String getStatus() {
    return status;
  }
  public String getSubtype() {
    return subtype;
  }
  public String getTextMsg() {
    return textMsg;
  }
  public String getType() {
    return type;
  }
  public void setCreateDt(BigDecimal createDt) {
    this.createDt = createDt;
  }
  public void setCrossReferenceEvents(List<CrossReferenceEvent> crossReferenceEvents) {
    this.crossReferenceEvents = crossReferenceEvents;
  }
  public void setDirection(String direction) {
    this.direction = direction;
  }
  public void setEventCategory(String eventCategory) {
    this.eventCategory = eventCategory;
  }
  public void setEventId(String eventId) {
    this.eventId = eventId;
  }
  public void setLaneClosures(List<LaneClosure> laneClosures) {
    this.laneClosures = laneClosures;
  }
  public void setLaneStatus(IncidentsGetResponseItemLaneStatus laneStatus) {
    this.laneStatus = laneStatus;
  }
  public void setLocation(IncidentsGetResponseItemLocation location) {
    this.location = location;
  }
  public void setRevisionCreateDt(BigDecimal revisionCreateDt) {
    this.revisionCreateDt = revisionCreateDt;
  }
  public void setRevisionId(BigDecimal revisionId) {
    this.revisionId = revisionId;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  public void setSubtype(String subtype) {
    this.subtype = subtype;
  }
  public void setTextMsg(String textMsg) {
    this.textMsg = textMsg;
  }
  public void setType(String type) {
    this.type = type;
  }
  }
