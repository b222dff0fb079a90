/*
 * Maps a JSON object with three fixed keys, msg1 to msg3, each parsed into its own CustomMessage;
 * there is no list, so Gson ignores any further key such as msg4.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class CustomMessagesGetResponse {

  @SerializedName("msg3")
  private CustomMessage msg3 = null;
  @SerializedName("msg2")
  private CustomMessage msg2 = null;
  @SerializedName("msg1")
  private CustomMessage msg1 = null;

  public CustomMessage getMsg1() {
    return msg1;
  }
  public CustomMessage getMsg2() {
    return msg2;
  }
  public CustomMessage getMsg3() {
    return msg3;
  }
  public void setMsg1(CustomMessage msg1) {
    this.msg1 = msg1;
  }
  public void setMsg2(CustomMessage msg2) {
    this.msg2 = msg2;
  }
  public void setMsg3(CustomMessage msg3) {
    this.msg3 = msg3;
  }
  }
