package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * ScheduledEventsGetResponseItem
 **/

public class ScheduledEventsGetResponseItem {
    /**
     * Each field maps to the JSON key in its annotation. A key missing from the payload leaves its
     * field null, including the lists and nested objects.
     */
    @SerializedName("eventId")
    private String eventId = null;

    @SerializedName("eventCategory")
    private String eventCategory = null;

    @SerializedName("textMsg")
    private String textMsg = null;

    /**
     * Nothing here ties laneClosures to the counts in laneStatus, so the two can disagree.
     */
    @SerializedName("laneClosures")
    private List<LaneClosure> laneClosures = null;

    /**
     * This list is null rather than empty when absent, and the getter returns the stored list, not
     * a copy.
     */
    @SerializedName("crossReferenceEvents")
    private List<CrossReferenceEvent> crossReferenceEvents = null;

    @SerializedName("type")
    private String type = null;

    /**
     * laneStatus and location use their own classes. They carry the same keys as the incident
     * classes but are different types, so one cannot be assigned to the other.
     */
    @SerializedName("laneStatus")
    private ScheduledEventsGetResponseItemLaneStatus laneStatus = null;

    /**
     * The Dt fields are BigDecimal numbers, not dates, and converting them to a time is left to
     * the caller.
     */
    @SerializedName("createDt")
    private BigDecimal createDt = null;

    @SerializedName("scheduledStartDt")
    private BigDecimal scheduledStartDt = null;

    /**
     * revisionId is numeric here but a String in RsaGetResponse.
     */
    @SerializedName("revisionId")
    private BigDecimal revisionId = null;

    @SerializedName("revisionCreateDt")
    private BigDecimal revisionCreateDt = null;

    @SerializedName("scheduleType")
    private String scheduleType = null;

    @SerializedName("subtype")
    private String subtype = null;

    @SerializedName("location")
    private ScheduledEventsGetResponseItemLocation location = null;

    /**
     * actualStartDt and actualEndDt may be null while the scheduled times are set. Nothing here
     * checks that a start comes before its end.
     */
    @SerializedName("actualEndDt")
    private BigDecimal actualEndDt = null;

    @SerializedName("scheduledEndDt")
    private BigDecimal scheduledEndDt = null;

    @SerializedName("actualStartDt")
    private BigDecimal actualStartDt = null;

    /**
     * status, type, subtype and scheduleType are free strings, with no allowed values checked
     * here.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * direction is plain text, as in MaintVehiclesGetResponseItem.
     */
    @SerializedName("direction")
    private String direction = null;

    /**
     * Returns the actualEndDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getActualEndDt() {
        return actualEndDt;
    }

    /**
     * Returns the actualStartDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getActualStartDt() {
        return actualStartDt;
    }

    /**
     * Returns the createDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getCreateDt() {
        return createDt;
    }

    /**
     * Returns the crossReferenceEvents
     *
     * @return List
     **/
    public List<CrossReferenceEvent> getCrossReferenceEvents() {
        return crossReferenceEvents;
    }

    /**
     * Returns the direction
     *
     * @return String
     **/
    public String getDirection() {
        return direction;
    }

    /**
     * Returns the eventCategory
     *
     * @return String
     **/
    public String getEventCategory() {
        return eventCategory;
    }

    /**
     * Returns the eventId
     *
     * @return String
     **/
    public String getEventId() {
        return eventId;
    }

    /**
     * Returns the laneClosures
     *
     * @return List
     **/
    public List<LaneClosure> getLaneClosures() {
        return laneClosures;
    }

    /**
     * Returns the laneStatus
     *
     * @return ScheduledEventsGetResponseItemLaneStatus
     **/
    public ScheduledEventsGetResponseItemLaneStatus getLaneStatus() {
        return laneStatus;
    }

    /**
     * Returns the location
     *
     * @return ScheduledEventsGetResponseItemLocation
     **/
    public ScheduledEventsGetResponseItemLocation getLocation() {
        return location;
    }

    /**
     * Returns the revisionCreateDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getRevisionCreateDt() {
        return revisionCreateDt;
    }

    /**
     * Returns the revisionId
     *
     * @return BigDecimal
     **/
    public BigDecimal getRevisionId() {
        return revisionId;
    }

    /**
     * Returns the scheduleType
     *
     * @return String
     **/
    public String getScheduleType() {
        return scheduleType;
    }

    /**
     * Returns the scheduledEndDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getScheduledEndDt() {
        return scheduledEndDt;
    }

    /**
     * Returns the scheduledStartDt
     *
     * @return BigDecimal
     **/
    public BigDecimal getScheduledStartDt() {
        return scheduledStartDt;
    }

    /**
     * Returns the status
     *
     * @return String
     **/
    public String getStatus() {
        return status;
    }

    /**
     * Returns the subtype
     *
     * @return String
     **/
    public String getSubtype() {
        return subtype;
    }

    /**
     * Returns the textMsg
     *
     * @return String
     **/
    public String getTextMsg() {
        return textMsg;
    }

    /**
     * Returns the type
     *
     * @return String
     **/
    public String getType() {
        return type;
    }

    /**
     * Sets the actualEndDt
     *
     * @return void
     **/
    public void setActualEndDt(BigDecimal actualEndDt) {
        this.actualEndDt = actualEndDt;
    }

    /**
     * Sets the actualStartDt
     *
     * @return void
     **/
    public void setActualStartDt(BigDecimal actualStartDt) {
        this.actualStartDt = actualStartDt;
    }

    /**
     * Sets the createDt
     *
     * @return void
     **/
    public void setCreateDt(BigDecimal createDt) {
        this.createDt = createDt;
    }

    /**
     * Sets the crossReferenceEvents
     *
     * @return void
     **/
    public void setCrossReferenceEvents(List<CrossReferenceEvent> crossReferenceEvents) {
        // Stores the caller's list without copying, so later changes to it show through
        // getCrossReferenceEvents.
        this.crossReferenceEvents = crossReferenceEvents;
    }

    /**
     * Sets the direction
     *
     * @return void
     **/
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Sets the eventCategory
     *
     * @return void
     **/
    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    /**
     * Sets the eventId
     *
     * @return void
     **/
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Sets the laneClosures
     *
     * @return void
     **/
    public void setLaneClosures(List<LaneClosure> laneClosures) {
        // Stores the caller's list without copying, so later changes to it show through
        // getLaneClosures.
        this.laneClosures = laneClosures;
    }

    /**
     * Sets the laneStatus
     *
     * @return void
     **/
    public void setLaneStatus(ScheduledEventsGetResponseItemLaneStatus laneStatus) {
        this.laneStatus = laneStatus;
    }

    /**
     * Sets the location
     *
     * @return void
     **/
    public void setLocation(ScheduledEventsGetResponseItemLocation location) {
        this.location = location;
    }

    /**
     * Sets the revisionCreateDt
     *
     * @return void
     **/
    public void setRevisionCreateDt(BigDecimal revisionCreateDt) {
        this.revisionCreateDt = revisionCreateDt;
    }

    /**
     * Sets the revisionId
     *
     * @return void
     **/
    public void setRevisionId(BigDecimal revisionId) {
        this.revisionId = revisionId;
    }

    /**
     * Sets the scheduleType
     *
     * @return void
     **/
    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Sets the scheduledEndDt
     *
     * @return void
     **/
    public void setScheduledEndDt(BigDecimal scheduledEndDt) {
        this.scheduledEndDt = scheduledEndDt;
    }

    /**
     * Sets the scheduledStartDt
     *
     * @return void
     **/
    public void setScheduledStartDt(BigDecimal scheduledStartDt) {
        this.scheduledStartDt = scheduledStartDt;
    }

    /**
     * Sets the status
     *
     * @return void
     **/
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets the subtype
     *
     * @return void
     **/
    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * Sets the textMsg
     *
     * @return void
     **/
    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    /**
     * Sets the type
     *
     * @return void
     **/
    public void setType(String type) {
        this.type = type;
    }

}
