/*
 * Pairs a text message with an RsaGetResponse object, and both fields can be reassigned after
 * construction.
 */
package com.mobile.a407.selfserviceandroid.messages

import com.mobile.a407.selfserviceandroid.services.model.RsaGetResponse

data class RsaMessageEvent(var message: String, var response: RsaGetResponse)
