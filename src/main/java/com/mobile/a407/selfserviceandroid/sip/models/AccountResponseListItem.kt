/*
 * Pairs account ID and number, empty by default, with a new empty AccountLink.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class AccountResponseListItem(
    var accountId: String = "",
    var accountNumber: String = "",
    var link: AccountLink = AccountLink()
)
