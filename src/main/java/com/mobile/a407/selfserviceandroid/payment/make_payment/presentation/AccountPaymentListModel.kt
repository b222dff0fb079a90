/*
 * One payable account row: id, display name, amount due and number.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

data class AccountPaymentListModel(
    val id: String,
    val name: String,
    val amountDue: Double,
    val accountNumber: String
)
