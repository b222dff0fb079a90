/*
 * Holds a card's last four digits, validTo value, holder name and type.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data

data class Card(
    val lastFourDigits: String,
    val validTo: String,
    val holderName: String,
    val type: String
)
