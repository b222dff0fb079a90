package com.mobile.a407.selfserviceandroid.services.model;

/**
 * No field of it is read, so it declares none; Gson skips the keys the server sends.
 */
public class GlobalProfileGetResponseNotificationActivePeriodsItem {
}
