/*
 * Fetches linked accounts a page at a time, wrapped in a Result.
 */
package com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data

interface LinkedAccountDataService {
    suspend fun fetchAccounts(page: Int, pageSize: Int): Result<AccountApiResponse>
}
