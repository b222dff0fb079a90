/*
 * Update result whose reference and process date are required, while start date and bank fields
 * may be null.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.model

data class PaymentMethodUpdateResult(
    val referenceId: String,
    val requestProcessDate: String,
    val includesCurrentStatement: Boolean,
    val paymentStartDate: String?,
    val bankAccountLast4Digits: String?,
    val bankId: String?,
    val transitNumber: String?
)
