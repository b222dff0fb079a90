/*
 * Holds a card payment method's type and last four digits alongside result, return code and
 * reason; only billingCustomerName may be null.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data.model

data class PreauthorizedCreditPaymentMethod(
    val result: String,
    val requestedOn: String,
    val billingAccountId: String,
    val billingCustomerName: String?,
    val paymentMethod: String,
    val cardLastFourDigits: String,
    val cardType: String,
    val returnCode: String,
    val reason: String,
)
