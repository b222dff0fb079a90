/*
 * Holds a request's result, return code and reason with its requested-on string and billing
 * account; every field is a non-null String.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data.model

data class DisablePreauthorizedDebitPayment(
    val requestedOn: String,
    val result: String,
    val returnCode: String,
    val reason: String,
    val billingAccountId: String,
    val billingCustomerName: String,
)
