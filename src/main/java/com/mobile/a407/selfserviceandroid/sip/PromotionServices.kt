/*
 * Sends promotion requests via SipService: each method builds a request under /promotions and
 * passes it, with the caller's Callback, to newCall.
 */
package com.mobile.a407.selfserviceandroid.sip

import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object PromotionServices {
    /**
     * The default empty path addresses the list, while a promotionId of "42" yields
     * "/promotions/42".
     */
    private fun request(path: String = "") = SipService.INSTANCE.requestWithHeaders("/promotions$path")

    fun getPromotions(callback: Callback) = SipService.INSTANCE.newCall(request().build(), callback)

    fun getPromotion(promotionId: String, callback: Callback) =
        SipService.INSTANCE.newCall(request("/${promotionId}").build(), callback)

    /**
     * Enrolling is a PATCH that sets the customer's status to ENROLLED.
     */
    fun enrollPromotion(promotionId: String, callback: Callback) = SipService.INSTANCE.newCall(
        request("/${promotionId}")
            .patch("""{"promotionCustomerStatus":"ENROLLED"}""".toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build(),
        callback
    )
}
