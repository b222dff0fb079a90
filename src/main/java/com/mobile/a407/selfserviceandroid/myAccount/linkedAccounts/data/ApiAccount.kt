package com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data

/**
 * Represents a linked account as returned by the API.
 *
 * @property accountId Unique identifier for the account.
 * @property accountNumber Account number.
 * @property linkType Type of link associated with the account.
 */
data class ApiAccount(
    val accountId: String,
    val accountNumber: String,
    val linkType: String
)
