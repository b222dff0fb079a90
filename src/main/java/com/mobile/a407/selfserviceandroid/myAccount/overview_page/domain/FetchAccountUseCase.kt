/*
 * Loads one page of linked accounts, then fetches each account's details concurrently and turns
 * them into display rows with page info. If the linked-account fetch fails, the whole result
 * fails. If a single account's detail fetch fails, that account gets a placeholder row marked FAIL
 * with the payment button hidden. Rows come back in the same order as the linked accounts. Private
 * helpers map the link type to a role label and the billing day to an ordinal phrase.
 */
package com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain

import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsResponse
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsService
import com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data.LinkedAccountDataService
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation.AccountData
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation.AccountDetailsAPIState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

// Use case for fetching account details

class  FetchAccountUseCase(
    private val linkedAccountDataService: LinkedAccountDataService,
    private val accountDetailsService: AccountDetailsService
) {
    companion object {
        private const val TAG = "FetchAccountUseCase"
    }

    /**
     * Fetch accounts with details for a specific page
     */
    suspend operator fun invoke(page: Int = 1, size: Int = 10): Result<AccountDataResult> =
        coroutineScope {
            try {
                val accountsResult = linkedAccountDataService.fetchAccounts(page, size)
                if (accountsResult.isFailure) {
                    // Passes on the service's exception, or a generic one if the failure carries
                    // none.
                    return@coroutineScope Result.failure(
                        accountsResult.exceptionOrNull() ?: Exception("Failed to fetch linked accounts")
                    )
                }

                val linkedAccountsResponse = accountsResult.getOrNull()
                // A null response is treated the same as an empty account list.
                val linkedAccounts = linkedAccountsResponse?.accounts ?: emptyList()

                // Falls back to the requested page and one total page; e.g. page 2 of 3 gives
                // hasNextPage true, page 3 of 3 gives false.
                val currentPage = linkedAccountsResponse?.currentPage ?: page
                val totalPages = linkedAccountsResponse?.totalPages ?: 1
                val pageInfo = PageInfo(
                    currentPage = currentPage,
                    totalPages = totalPages,
                    hasNextPage = currentPage < totalPages
                )

                // Returns early but still carries the computed page info.
                if (linkedAccounts.isEmpty()) {
                    return@coroutineScope Result.success(
                        AccountDataResult(accounts = emptyList(), pageInfo = pageInfo)
                    )
                }

                // Every detail fetch is started before any is awaited, so the requests run
                // concurrently; awaiting in the second map keeps list order.
                val accountsData = linkedAccounts.map { linkedAccount ->
                    async {
                        try {
                            // Only the first emission of the details flow is used.
                            val accountDetailsResult =
                                accountDetailsService.fetchAccountDetails(linkedAccount.accountId).first()

                            val details = accountDetailsResult.getOrNull()
                            // A failed or null details result becomes a placeholder row instead of
                            // failing the page.
                            if (details != null) {
                                createSuccessAccountData(details, linkedAccount.linkType)
                            } else {
                                createFailureAccountData(
                                    linkedAccount.accountNumber,
                                    linkedAccount.linkType
                                )
                            }
                        } catch (e: Exception) {
                            // Exceptions are caught per account, so one account's error does not
                            // escape coroutineScope and cancel the other fetches.
                            createFailureAccountData(
                                accountNumber = linkedAccount.accountNumber,
                                accountRole = linkedAccount.linkType
                            )
                        }
                    }
                }.map { it.await() }
                return@coroutineScope Result.success(
                    AccountDataResult(accounts = accountsData, pageInfo = pageInfo)
                )
            } catch (e: Exception) {
                // Catches exceptions thrown anywhere else in the block and returns them as a
                // failed Result.
                Result.failure(e)
            }
        }


    /**
     * Create success AccountData from AccountDetailsResponse
     */
    private fun createSuccessAccountData(
        details: AccountDetailsResponse,
        linkType: String
    ): AccountData {
        // Only the exact string "OWNER" maps to Owner; any other value, including lowercase,
        // becomes Guest.
        val role = if (linkType == "OWNER") "Owner" else "Guest"

        return AccountData(
            number = details.accountNumber,
            name = details.owner,
            amountDue = "%.2f".format(details.amountDue.toDouble()),
            billDate = formatBillDate(details.billingCycleDayOfMonth),
            showPaymentButton = true,
            accountType = role,
            linkType = linkType,
            accountId = details.accountId,
            accountDetailsApiState = AccountDetailsAPIState.SUCCESS
        )
    }

    /**
     * Create failure AccountData when API call fails
     */
    private fun createFailureAccountData(
        accountNumber: String,
        accountRole: String
    ): AccountData {
        // Uses the same role mapping as createSuccessAccountData.
        val role = when (accountRole) {
            "OWNER" -> "Owner"
            else -> "Guest"
        }

        return AccountData(
            number = accountNumber,
            name = "Details Temporarily Unavailable",
            amountDue = "---",
            billDate = "---",
            showPaymentButton = false,
            accountType = role,
            linkType = accountRole,
            accountId = "",
            accountDetailsApiState = AccountDetailsAPIState.FAIL
        )
    }

    /**
     * Format billing day to display format
     */
    private fun formatBillDate(day: Int): String {
        val suffix = when {
            // Checked before the modulo cases so that 11 to 13 take "th"; e.g. 12 gives "12th", 22
            // gives "22nd", 21 gives "21st".
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
        // For example, 3 gives "3rd of every month".
        return "$day$suffix of every month"
    }
}
