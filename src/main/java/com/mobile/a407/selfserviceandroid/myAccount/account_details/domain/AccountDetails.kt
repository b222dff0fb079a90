/*
 * Account number, name, payment method and statement delivery, all as display Strings.
 */
package com.mobile.a407.selfserviceandroid.myAccount.account_details.domain

data class AccountDetails(
    val accountNumber: String,
    val accountName: String,
    val paymentMethod: String,
    val statementDelivery: String
)
