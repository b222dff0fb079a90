/*
 * Gson fills android from the android key of the app version object; the value stays a plain
 * string and is null when absent.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class GlobalProfileGetResponseAppVersion {

  @SerializedName("android")
  private String android = null;

  public String getAndroid() {
    return android;
  }
  public void setAndroid(String android) {
    this.android = android;
  }
}
