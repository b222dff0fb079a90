/*
 * Holds one account's display fields for the overview page. The id defaults to a fresh random UUID
 * string for each instance, and the fetch state defaults to SUCCESS.
 */
package com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation

import java.util.UUID

data class AccountData(
    val id: String = UUID.randomUUID().toString(),
    val number: String,
    val name: String,
    val amountDue: String,
    val billDate: String,
    val showPaymentButton: Boolean,
    val accountType: String,
    val linkType: String,
    val accountId: String,
    // state for api data fetching
    val accountDetailsApiState: AccountDetailsAPIState = AccountDetailsAPIState.SUCCESS
)
