package com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data

/**
 * Represents a paginated response from the API containing a list of linked accounts.
 *
 * @property accounts List of accounts returned in the response.
 * @property currentPage Current page number in the paginated response.
 * @property totalPages Total number of pages available.
 */
data class AccountApiResponse(
    val accounts: List<ApiAccount>,
    val currentPage: Int,
    val totalPages: Int
)
