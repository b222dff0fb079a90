/*
 * Pairs a payment method type and status with optional bank details.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model

data class PaymentMethod(
    val type: PaymentMethodType,
    val status: String,
    val bankDetails: BankDetails?
)
