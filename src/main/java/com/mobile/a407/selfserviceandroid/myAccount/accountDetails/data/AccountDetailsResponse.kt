/*
 * Holds one account's parsed details. Bank and card are nullable, and they are null when the reply
 * lacks them or they fail to parse.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data

data class AccountDetailsResponse(
    val accountId: String,
    val accountNumber: String,
    val owner: String,
    val amountDue: Double,
    val statementDeliveryPreference: String,
    val paymentOption: String,
    val billingCycleDayOfMonth: Int,
    val address: Address,
    val eligibleForPAC: Boolean,
    val eligibleForPAD: Boolean,
    val bank: Bank?,
    val card: Card?
)
