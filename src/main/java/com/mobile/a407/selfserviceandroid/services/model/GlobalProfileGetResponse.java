/*
 * Gathers app-wide settings from a profile reply into one Gson object: version info, polling
 * numbers, time windows, key strings, contact details, and survey and live-chat blocks. Single
 * numbers are BigDecimal, lists stay as the parsed List, and nested blocks use their own response
 * types. Every field starts null and stays null when its key is absent, so each getter result
 * needs a null check before use. The setters just replace the stored reference.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;
public class GlobalProfileGetResponse {

  @SerializedName("appVersion")
  private GlobalProfileGetResponseAppVersion appVersion = null;
  /**
   * tripsTtl arrives as a BigDecimal; intValue() or longValue() drop any fraction, so 2.9 becomes
   * 2 when converted.
   */
  @SerializedName("tripsTtl")
  private BigDecimal tripsTtl = null;
  /**
   * This and the other PollingSec fields are read separately; a missing one gives null rather than
   * zero, so the caller needs its own fallback before using it.
   */
  @SerializedName("maintVehiclesPollingSec")
  private BigDecimal maintVehiclesPollingSec = null;
  @SerializedName("rsaPatrolLocationPollingSec")
  private BigDecimal rsaPatrolLocationPollingSec = null;
  @SerializedName("winterOpsPeriod")
  private GlobalProfileGetResponseWinterOpsPeriod winterOpsPeriod = null;
  /**
   * A list of baccount strings as sent; contains() compares exact text, so a difference in case or
   * padding makes a value fail to match.
   */
  @SerializedName("notSupportedBaccounts")
  private List<String> notSupportedBaccounts = null;
  /**
   * tcIssueDate is a number, not a date string; compare it with compareTo(), because equals() also
   * weighs scale, so 5 and 5.0 differ under equals().
   */
  @SerializedName("tcIssueDate")
  private BigDecimal tcIssueDate = null;
  /**
   * Each item holds weekday, start and end numbers; the list may be null or empty, and no ordering
   * is enforced here.
   */
  @SerializedName("rsaOpenHrs")
  private List<GlobalProfileGetResponseRsaOpenHrsItem> rsaOpenHrs = null;
  /**
   * A general key field sits beside separate android and ios variants below; nothing here chooses
   * among them, so the caller decides which one to read.
   */
  @SerializedName("googleCloudApiKey")
  private String googleCloudApiKey = null;
  /**
   * The phone number is a plain String, so any formatting characters in the JSON are kept as they
   * are.
   */
  @SerializedName("rsaContactPhone")
  private String rsaContactPhone = null;
  @SerializedName("iosBingMapsApiKey")
  private String iosBingMapsApiKey = null;
  /**
   * plannedEventQueryHrs is a BigDecimal like the polling fields; a value such as 1.5 stays
   * fractional until the caller converts it.
   */
  @SerializedName("plannedEventQueryHrs")
  private BigDecimal plannedEventQueryHrs = null;
  @SerializedName("androidGoogleCloudApiKey")
  private String androidGoogleCloudApiKey = null;
  @SerializedName("rsaDispatchPollingSec")
  private BigDecimal rsaDispatchPollingSec = null;
  @SerializedName("iosGoogleCloudApiKey")
  private String iosGoogleCloudApiKey = null;
  /**
   * A missing key leaves this list null, while an empty JSON array gives an empty list, so callers
   * must handle both.
   */
  @SerializedName("notificationActivePeriods")
  private List<GlobalProfileGetResponseNotificationActivePeriodsItem> notificationActivePeriods = null;
  /**
   * survey and liveChat are nested objects of their own types, and each is null when its key is
   * absent.
   */
  @SerializedName("survey")
  private GlobalProfileGetResponseSurvey survey = null;
  @SerializedName("rsaCreatePollingSec")
  private BigDecimal rsaCreatePollingSec = null;
  @SerializedName("liveChat")
  private GlobalProfileGetResponseLiveChat liveChat = null;
  @SerializedName("androidBingMapsApiKey")
  private String androidBingMapsApiKey = null;

  public String getAndroidBingMapsApiKey() {
    return androidBingMapsApiKey;
  }
  public String getAndroidGoogleCloudApiKey() {
    return androidGoogleCloudApiKey;
  }
  public GlobalProfileGetResponseAppVersion getAppVersion() {
    return appVersion;
  }
  public String getGoogleCloudApiKey() {
    return googleCloudApiKey;
  }
  public String getIosBingMapsApiKey() {
    return iosBingMapsApiKey;
  }
  public String getIosGoogleCloudApiKey() {
    return iosGoogleCloudApiKey;
  }
  public GlobalProfileGetResponseLiveChat getLiveChat() {
    return liveChat;
  }
  public BigDecimal getMaintVehiclesPollingSec() {
    return maintVehiclesPollingSec;
  }
  /**
   * Returns the stored list itself, not a copy, so any change made through it alters this
   * response.
   */
  public List<String> getNotSupportedBaccounts() {
    return notSupportedBaccounts;
  }
  public List<GlobalProfileGetResponseNotificationActivePeriodsItem> getNotificationActivePeriods() {
    return notificationActivePeriods;
  }
  public BigDecimal getPlannedEventQueryHrs() {
    return plannedEventQueryHrs;
  }
  public String getRsaContactPhone() {
    return rsaContactPhone;
  }
  public BigDecimal getRsaCreatePollingSec() {
    return rsaCreatePollingSec;
  }
  public BigDecimal getRsaDispatchPollingSec() {
    return rsaDispatchPollingSec;
  }
  public List<GlobalProfileGetResponseRsaOpenHrsItem> getRsaOpenHrs() {
    return rsaOpenHrs;
  }
  public BigDecimal getRsaPatrolLocationPollingSec() {
    return rsaPatrolLocationPollingSec;
  }
  public GlobalProfileGetResponseSurvey getSurvey() {
    return survey;
  }
  public BigDecimal getTcIssueDate() {
    return tcIssueDate;
  }
  public BigDecimal getTripsTtl() {
    return tripsTtl;
  }
  public GlobalProfileGetResponseWinterOpsPeriod getWinterOpsPeriod() {
    return winterOpsPeriod;
  }
  public void setAndroidBingMapsApiKey(String androidBingMapsApiKey) {
    this.androidBingMapsApiKey = androidBingMapsApiKey;
  }
  public void setAndroidGoogleCloudApiKey(String androidGoogleCloudApiKey) {
    this.androidGoogleCloudApiKey = androidGoogleCloudApiKey;
  }
  public void setAppVersion(GlobalProfileGetResponseAppVersion appVersion) {
    this.appVersion = appVersion;
  }
  public void setGoogleCloudApiKey(String googleCloudApiKey) {
    this.googleCloudApiKey = googleCloudApiKey;
  }
  public void setIosBingMapsApiKey(String iosBingMapsApiKey) {
    this.iosBingMapsApiKey = iosBingMapsApiKey;
  }
  public void setIosGoogleCloudApiKey(String iosGoogleCloudApiKey) {
    this.iosGoogleCloudApiKey = iosGoogleCloudApiKey;
  }
  public void setLiveChat(GlobalProfileGetResponseLiveChat liveChat) {
    this.liveChat = liveChat;
  }
  public void setMaintVehiclesPollingSec(BigDecimal maintVehiclesPollingSec) {
    this.maintVehiclesPollingSec = maintVehiclesPollingSec;
  }
  public void setNotSupportedBaccounts(List<String> notSupportedBaccounts) {
    this.notSupportedBaccounts = notSupportedBaccounts;
  }
  public void setNotificationActivePeriods(List<GlobalProfileGetResponseNotificationActivePeriodsItem> notificationActivePeriods) {
    this.notificationActivePeriods = notificationActivePeriods;
  }
  public void setPlannedEventQueryHrs(BigDecimal plannedEventQueryHrs) {
    this.plannedEventQueryHrs = plannedEventQueryHrs;
  }
  public void setRsaContactPhone(String rsaContactPhone) {
    this.rsaContactPhone = rsaContactPhone;
  }
  public void setRsaCreatePollingSec(BigDecimal rsaCreatePollingSec) {
    this.rsaCreatePollingSec = rsaCreatePollingSec;
  }
  public void setRsaDispatchPollingSec(BigDecimal rsaDispatchPollingSec) {
    this.rsaDispatchPollingSec = rsaDispatchPollingSec;
  }
  public void setRsaOpenHrs(List<GlobalProfileGetResponseRsaOpenHrsItem> rsaOpenHrs) {
    this.rsaOpenHrs = rsaOpenHrs;
  }
  public void setRsaPatrolLocationPollingSec(BigDecimal rsaPatrolLocationPollingSec) {
    this.rsaPatrolLocationPollingSec = rsaPatrolLocationPollingSec;
  }
  public void setSurvey(GlobalProfileGetResponseSurvey survey) {
    this.survey = survey;
  }
  public void setTcIssueDate(BigDecimal tcIssueDate) {
    this.tcIssueDate = tcIssueDate;
  }
  public void setTripsTtl(BigDecimal tripsTtl) {
    this.tripsTtl = tripsTtl;
  }
  public void setWinterOpsPeriod(GlobalProfileGetResponseWinterOpsPeriod winterOpsPeriod) {
    this.winterOpsPeriod = winterOpsPeriod;
  }
  }
