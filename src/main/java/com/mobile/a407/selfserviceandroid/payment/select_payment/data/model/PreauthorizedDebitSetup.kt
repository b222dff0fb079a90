/*
 * Pairs one set of bank details with a list of billing account ids; data class equality compares
 * all five fields.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data.model

data class PreauthorizedDebitSetup(
    val billingAccountIds: List<String>,
    val paymentMethod: String,
    val bankId: String,
    val transitNumber: String,
    val bankAccountNumber: String,
)
