/*
 * Pairs one page of account display rows with the pagination details for that page.
 */
package com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain

import com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation.AccountData

data class AccountDataResult(
    val accounts: List<AccountData>,
    val pageInfo: PageInfo
)
