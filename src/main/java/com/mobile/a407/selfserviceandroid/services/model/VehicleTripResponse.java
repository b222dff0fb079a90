/*
 * Holds one trip record that Gson fills from JSON. Each field's @SerializedName string sets its
 * JSON key, so a Java field can be renamed without changing the wire format, but editing the
 * annotation changes which key fills the field. Every field starts as null and stays null when its
 * key is absent, so callers must null-check any getter result. Numbers are held as BigDecimal,
 * which keeps the digits exactly as parsed with no rounding through a double. The getters and
 * setters only read and write the fields, with no validation, defaults or copying.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
/**
 * Gson can call the implicit no-argument constructor, so the null field initializers run before
 * JSON values are assigned.
 */
public class VehicleTripResponse {

    /**
     * Both key strings are stored as received, and the class places no format or uniqueness rule
     * on them.
     */
    @SerializedName("skey")
    private String skey = null;

    @SerializedName("pkey")
    private String pkey = null;

    /**
     * Entry and exit times arrive as numbers in a unit this class does not fix. BigDecimal parses
     * a large integer or a fractional value without loss, and nothing checks that exit comes after
     * entry.
     */
    @SerializedName("entry_rtc_ts")
    private BigDecimal entryRtcTs = null;

    @SerializedName("exit_rtc_ts")
    private BigDecimal exitRtcTs = null;

    /**
     * These timestamps are also stored unchecked, with no ordering enforced against the entry and
     * exit values.
     */
    @SerializedName("update_ts")
    private BigDecimal updateTs = null;

    @SerializedName("trip_ts")
    private BigDecimal tripTs = null;

    /**
     * Plate and jurisdiction are separate raw strings, with no normalising of case or spacing.
     */
    @SerializedName("plate")
    private String plate = null;

    @SerializedName("jurisdiction")
    private String jurisdiction = null;

    @SerializedName("entry_interchange_name")
    private String entryInterchangeName = null;

    /**
     * Interchange ids are BigDecimal, so compare them with compareTo rather than equals. For
     * example, new BigDecimal("5").equals(new BigDecimal("5.0")) is false because the scales
     * differ, while compareTo returns 0.
     */
    @SerializedName("entry_interchange_id")
    private BigDecimal entryInterchangeId = null;

    @SerializedName("exit_interchange_name")
    private String exitInterchangeName = null;

    @SerializedName("exit_interchange_id")
    private BigDecimal exitInterchangeId = null;

    /**
     * The description text and the numeric code come from separate keys. Nothing ties them
     * together, so one can be null while the other is set.
     */
    @SerializedName("time_period_desc")
    private String timePeriodDesc = null;

    @SerializedName("time_period_cde")
    private BigDecimal timePeriodCde = null;

    @SerializedName("trip_match_pattern")
    private String tripMatchPattern = null;

    @SerializedName("trip_tag")
    private String tripTag = null;

    /**
     * Kept as raw text with no conversion, so callers compare the string value themselves.
     */
    @SerializedName("match_high_conf_ind")
    private String matchHighConfInd = null;

    @SerializedName("rated_cls_cde")
    private String ratedClsCde = null;

    /**
     * Distance and the km amounts are kept as sent. The class derives none of them from another,
     * so they stay exactly as the server reported them.
     */
    @SerializedName("toll_distance")
    private BigDecimal tollDistance = null;

    @SerializedName("net_km_amt")
    private BigDecimal netKmAmt = null;

    @SerializedName("gross_km_amt")
    private BigDecimal grossKmAmt = null;

    /**
     * The class does not fix the scale of this percentage; it holds the number exactly as parsed.
     */
    @SerializedName("discount_pct")
    private BigDecimal discountPct = null;

    /**
     * These are three separate amount fields and no total is computed. Any sum has to be built by
     * the caller, for example with BigDecimal.add, so that no rounding through double creeps in.
     */
    @SerializedName("toll_trip_amt")
    private BigDecimal tollTripAmt = null;

    @SerializedName("toll_ttc_amt")
    private BigDecimal tollTtcAmt = null;

    @SerializedName("toll_vtc_amt")
    private BigDecimal tollVtcAmt = null;

    @SerializedName("highway_unit")
    private String highwayUnit = null;

    /**
     * Duration and average speed arrive ready-made and are not recomputed from the timestamps or
     * the distance.
     */
    @SerializedName("trip_duration_minutes")
    private BigDecimal tripDurationMinutes = null;

    @SerializedName("trip_avg_speed_kph")
    private BigDecimal tripAvgSpeedKph = null;

    @SerializedName("trip_type")
    private String tripType = null;

    @SerializedName("trip_note")
    private String tripNote = null;

    /**
     * Customer identifiers are held as strings, so they are compared as text rather than as
     * numbers.
     */
    @SerializedName("cust_id")
    private String custId = null;

    @SerializedName("cust_prgm_cde")
    private String custPrgmCde = null;

    @SerializedName("consol_cust_id")
    private String consolCustId = null;

    /**
     * Either promo text may be null independently of the other.
     */
    @SerializedName("promo_long_desc")
    private String promoLongDesc = null;

    @SerializedName("promo_short_desc")
    private String promoShortDesc = null;

    /**
     * The class reads these two fields independently and does not require one to be consistent
     * with the other.
     */
    @SerializedName("plate_transp_ind")
    private String plateTranspInd = null;

    @SerializedName("transponder_id")
    private String transponderId = null;

    /**
     * Returns the stored reference itself, or null when the key was missing from the JSON.
     */
    public String getSkey() {
        return skey;
    }

    public String getPkey() {
        return pkey;
    }

    public BigDecimal getEntryRtcTs() {
        return entryRtcTs;
    }

    public BigDecimal getExitRtcTs() {
        return exitRtcTs;
    }

    public BigDecimal getUpdateTs() {
        return updateTs;
    }

    public BigDecimal getTripTs() {
        return tripTs;
    }

    public String getPlate() {
        return plate;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }

    public String getEntryInterchangeName() {
        return entryInterchangeName;
    }

    public BigDecimal getEntryInterchangeId() {
        return entryInterchangeId;
    }

    public String getExitInterchangeName() {
        return exitInterchangeName;
    }

    public BigDecimal getExitInterchangeId() {
        return exitInterchangeId;
    }

    public String getTimePeriodDesc() {
        return timePeriodDesc;
    }

    public BigDecimal getTimePeriodCde() {
        return timePeriodCde;
    }

    public String getTripMatchPattern() {
        return tripMatchPattern;
    }

    public String getTripTag() {
        return tripTag;
    }

    public String getMatchHighConfInd() {
        return matchHighConfInd;
    }

    public String getRatedClsCde() {
        return ratedClsCde;
    }

    public BigDecimal getTollDistance() {
        return tollDistance;
    }

    public BigDecimal getNetKmAmt() {
        return netKmAmt;
    }

    public BigDecimal getGrossKmAmt() {
        return grossKmAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public BigDecimal getTollTripAmt() {
        return tollTripAmt;
    }

    public BigDecimal getTollTtcAmt() {
        return tollTtcAmt;
    }

    public BigDecimal getTollVtcAmt() {
        return tollVtcAmt;
    }

    public String getHighwayUnit() {
        return highwayUnit;
    }

    public BigDecimal getTripDurationMinutes() {
        return tripDurationMinutes;
    }

    public BigDecimal getTripAvgSpeedKph() {
        return tripAvgSpeedKph;
    }

    public String getTripType() {
        return tripType;
    }

    public String getTripNote() {
        return tripNote;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustPrgmCde() {
        return custPrgmCde;
    }

    public String getConsolCustId() {
        return consolCustId;
    }

    public String getPromoLongDesc() {
        return promoLongDesc;
    }

    public String getPromoShortDesc() {
        return promoShortDesc;
    }

    public String getPlateTranspInd() {
        return plateTranspInd;
    }

    public String getTransponderId() {
        return transponderId;
    }

    /**
     * Setters overwrite the field without any check. Gson assigns fields directly by reflection,
     * so these run only when app code calls them.
     */
    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setEntryRtcTs(BigDecimal entryRtcTs) {
        this.entryRtcTs = entryRtcTs;
    }

    public void setExitRtcTs(BigDecimal exitRtcTs) {
        this.exitRtcTs = exitRtcTs;
    }

    public void setUpdateTs(BigDecimal updateTs) {
        this.updateTs = updateTs;
    }

    public void setTripTs(BigDecimal tripTs) {
        this.tripTs = tripTs;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public void setEntryInterchangeName(String entryInterchangeName) {
        this.entryInterchangeName = entryInterchangeName;
    }

    public void setEntryInterchangeId(BigDecimal entryInterchangeId) {
        this.entryInterchangeId = entryInterchangeId;
    }

    public void setExitInterchangeName(String exitInterchangeName) {
        this.exitInterchangeName = exitInterchangeName;
    }

    public void setExitInterchangeId(BigDecimal exitInterchangeId) {
        this.exitInterchangeId = exitInterchangeId;
    }

    public void setTimePeriodDesc(String timePeriodDesc) {
        this.timePeriodDesc = timePeriodDesc;
    }

    public void setTimePeriodCde(BigDecimal timePeriodCde) {
        this.timePeriodCde = timePeriodCde;
    }

    public void setTripMatchPattern(String tripMatchPattern) {
        this.tripMatchPattern = tripMatchPattern;
    }

    public void setTripTag(String tripTag) {
        this.tripTag = tripTag;
    }

    public void setMatchHighConfInd(String matchHighConfInd) {
        this.matchHighConfInd = matchHighConfInd;
    }

    public void setRatedClsCde(String ratedClsCde) {
        this.ratedClsCde = ratedClsCde;
    }

    public void setTollDistance(BigDecimal tollDistance) {
        this.tollDistance = tollDistance;
    }

    public void setNetKmAmt(BigDecimal netKmAmt) {
        this.netKmAmt = netKmAmt;
    }

    public void setGrossKmAmt(BigDecimal grossKmAmt) {
        this.grossKmAmt = grossKmAmt;
    }

    public void setDiscountPct(BigDecimal discountPct) {
        this.discountPct = discountPct;
    }

    public void setTollTripAmt(BigDecimal tollTripAmt) {
        this.tollTripAmt = tollTripAmt;
    }

    public void setTollTtcAmt(BigDecimal tollTtcAmt) {
        this.tollTtcAmt = tollTtcAmt;
    }

    public void setTollVtcAmt(BigDecimal tollVtcAmt) {
        this.tollVtcAmt = tollVtcAmt;
    }

    public void setHighwayUnit(String highwayUnit) {
        this.highwayUnit = highwayUnit;
    }

    public void setTripDurationMinutes(BigDecimal tripDurationMinutes) {
        this.tripDurationMinutes = tripDurationMinutes;
    }

    public void setTripAvgSpeedKph(BigDecimal tripAvgSpeedKph) {
        this.tripAvgSpeedKph = tripAvgSpeedKph;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setTripNote(String tripNote) {
        this.tripNote = tripNote;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustPrgmCde(String custPrgmCde) {
        this.custPrgmCde = custPrgmCde;
    }

    public void setConsolCustId(String consolCustId) {
        this.consolCustId = consolCustId;
    }

    public void setPromoLongDesc(String promoLongDesc) {
        this.promoLongDesc = promoLongDesc;
    }

    public void setPromoShortDesc(String promoShortDesc) {
        this.promoShortDesc = promoShortDesc;
    }

    public void setPlateTranspInd(String plateTranspInd) {
        this.plateTranspInd = plateTranspInd;
    }

    public void setTransponderId(String transponderId) {
        this.transponderId = transponderId;
    }

}
