/*
 * Holds the fields of a contact-us submission for Gson to write as JSON; each private String is
 * tied to a snake_case key through @SerializedName, so a Java name such as tollRoad goes out as
 * toll_road. Callers fill it through the setters before it is serialized. Nothing here validates,
 * trims or checks that a field is set, and any field left unset stays null.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class ContactUsPostRequest {

  /**
   * The annotation value, not the field name, decides the JSON key, so renaming a field keeps the
   * output the same but changing an annotation string changes the JSON.
   */
  @SerializedName("question")
  private String question = null;
  @SerializedName("toll_road")
  private String tollRoad = null;
  @SerializedName("phone")
  private String phone = null;
  @SerializedName("last_name")
  private String lastName = null;
  @SerializedName("plate")
  private String plate = null;
  @SerializedName("recaptcha_code")
  private String recaptchaCode = null;
  @SerializedName("postal")
  private String postal = null;
  @SerializedName("first_name")
  private String firstName = null;
  /**
   * baccount goes out under the same key, as written; like every field here it is a plain String,
   * so a digit-only value keeps any leading zeros.
   */
  @SerializedName("baccount")
  private String baccount = null;
  @SerializedName("email")
  private String email = null;

  public String getBaccount() {
    return baccount;
  }
  public String getEmail() {
    return email;
  }
  public String getFirstName() {
    return firstName;
  }
  public String getLastName() {
    return lastName;
  }
  public String getPhone() {
    return phone;
  }
  public String getPlate() {
    return plate;
  }
  public String getPostal() {
    return postal;
  }
  public String getQuestion() {
    return question;
  }
  public String getRecaptchaCode() {
    return recaptchaCode;
  }
  public String getTollRoad() {
    return tollRoad;
  }
  public void setBaccount(String baccount) {
    this.baccount = baccount;
  }
  public void setEmail(String email) {
    this.email = email;
  }
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }
  public void setPhone(String phone) {
    this.phone = phone;
  }
  public void setPlate(String plate) {
    this.plate = plate;
  }
  public void setPostal(String postal) {
    this.postal = postal;
  }
  public void setQuestion(String question) {
    this.question = question;
  }
  public void setRecaptchaCode(String recaptchaCode) {
    this.recaptchaCode = recaptchaCode;
  }
  public void setTollRoad(String tollRoad) {
    this.tollRoad = tollRoad;
  }
  }
