/*
 * Holds the same id, date and customer-status fields as `Promotion`, but as non-null Strings with
 * no defaults.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class PromotionSummary(
    var promotionId: String,
    var enrolmentStartDate: String,
    var enrolmentEndDate: String,
    var promotionStartDate: String,
    var promotionEndDate: String,
    var promotionCustomerStatus: String
)
