/*
 * Holds the active flag Gson reads for live chat; it is a boxed Boolean, so a missing key leaves
 * it null.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class GlobalProfileGetResponseLiveChat {

  @SerializedName("active")
  private Boolean active = null;

  public Boolean getActive() {
    return active;
  }
  public void setActive(Boolean active) {
    this.active = active;
  }
}
