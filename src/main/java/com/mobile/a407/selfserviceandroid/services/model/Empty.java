/*
 * Has no fields, so Gson maps any JSON object to it and writes it as {}.
 */
package com.mobile.a407.selfserviceandroid.services.model;

public class Empty {
}
