/*
 * Holds a bank account's bank id, transit id and last four digits.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data

data class Bank(
    val bankId: String,
    val lastFourDigits: String,
    val transitId: String
)
