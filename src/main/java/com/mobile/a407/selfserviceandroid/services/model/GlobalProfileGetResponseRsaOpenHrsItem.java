/*
 * One opening-hours entry with weekday, start and end numbers from JSON; nothing here checks that
 * start comes before end or that weekday is in range.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class GlobalProfileGetResponseRsaOpenHrsItem {

  /**
   * Compare start and end with compareTo(), not equals(), since BigDecimal equals() treats 9 and
   * 9.0 as different.
   */
  @SerializedName("start")
  private BigDecimal start = null;
  @SerializedName("weekday")
  private BigDecimal weekday = null;
  @SerializedName("end")
  private BigDecimal end = null;

  public BigDecimal getEnd() {
    return end;
  }
  public BigDecimal getStart() {
    return start;
  }
  public BigDecimal getWeekday() {
    return weekday;
  }
  public void setEnd(BigDecimal end) {
    this.end = end;
  }
  public void setStart(BigDecimal start) {
    this.start = start;
  }
  public void setWeekday(BigDecimal weekday) {
    this.weekday = weekday;
  }
  }
