/*
 * Wraps one page of account items with its pagination, which has no default and must always be
 * passed.
 */
package com.mobile.a407.selfserviceandroid.sip.models

import java.util.ArrayList

data class AccountResponse(
    var data: ArrayList<AccountResponseListItem> = arrayListOf(),
    var pagination: Pagination
)
