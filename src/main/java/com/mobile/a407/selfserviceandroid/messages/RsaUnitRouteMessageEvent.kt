/*
 * Pairs a text message with an org.json JSONObject that this class keeps as is, without parsing
 * it.
 */
package com.mobile.a407.selfserviceandroid.messages

import org.json.JSONObject

data class RsaUnitRouteMessageEvent(var message: String, var response: JSONObject)
