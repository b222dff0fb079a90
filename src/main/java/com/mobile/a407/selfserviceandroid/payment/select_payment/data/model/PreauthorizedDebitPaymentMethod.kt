/*
 * Holds bank id, transit number and the bank account's last four digits alongside result, return
 * code and reason; only billingCustomerName may be null, so readers must handle its absence.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data.model

data class PreauthorizedDebitPaymentMethod(
    val result: String,
    val requestedOn: String,
    val billingAccountId: String,
    val billingCustomerName: String?,
    val paymentMethod: String,
    val bankId: String,
    val transitNumber: String,
    val bankAccountLastFourDigits: String,
    val returnCode: String,
    val reason: String,
)
