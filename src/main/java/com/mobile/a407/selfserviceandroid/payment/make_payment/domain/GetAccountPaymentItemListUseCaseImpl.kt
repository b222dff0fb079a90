package com.mobile.a407.selfserviceandroid.payment.make_payment.domain

import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsResponse
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsService
import com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data.LinkedAccountDataService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * Implementation of GetAccountPaymentItemListUseCase.
 *
 * This use case orchestrates fetching data from multiple sources:
 * 1. Fetches list of linked accounts from LinkedAccountDataService
 * 2. For each account, fetches details from AccountDetailsService (concurrently)
 * 3. Maps account details responses to AccountPaymentItem objects
 * 4. Returns aggregated list of payment items
 *
 * @param linkedAccountDataService Service for fetching linked accounts
 * @param accountDetailsService Service for fetching detailed account information
 */

class GetAccountPaymentItemListUseCaseImpl(
    private val linkedAccountDataService: LinkedAccountDataService,
    private val accountDetailsService: AccountDetailsService
) : GetAccountPaymentItemListUseCase {
    private val TAG = "GetAccountPaymentItemListUseCaseImpl"
    /**
     * Fetches a list of account payment items by orchestrating multiple data sources.
     *
     * This method follows these steps:
     * 1. Fetch linked accounts with pagination
     * 2. For each account, fetch detailed account information concurrently
     * 3. Map the detailed responses to AccountPaymentItem objects
     * 4. Return the aggregated list
     *
     * @param page The page number to fetch
     * @param size The number of items to fetch per page
     * @return Result containing List<AccountPaymentItem>
     */
    override suspend fun invoke(page: Int, size: Int): Result<List<AccountPaymentItem>> =
        coroutineScope {
            try {
                val accountsResult = linkedAccountDataService.fetchAccounts(page, size)

                // A failure to fetch linked accounts ends the call before any detail requests are
                // made.
                if (accountsResult.isFailure) {
                    return@coroutineScope Result.failure(
                        accountsResult.exceptionOrNull() ?: Exception("Failed to fetch linked accounts")
                    )
                }

                // A successful response with null accounts gives an empty list, so no detail
                // requests are made and an empty success is returned.
                val linkedAccounts = accountsResult.getOrNull()?.accounts ?: emptyList()

                // Every async is started before any await, so detail requests for all accounts on
                // the page run concurrently. Results keep the order of the linked accounts.
                val accountDetailsDeferred = linkedAccounts.map { linkedAccount ->
                    async {
                        // Only the first emission of the details flow is used. A failed result
                        // becomes null, so one account with missing details is dropped instead of
                        // failing the whole list.
                        val detailsResult = accountDetailsService.fetchAccountDetails(linkedAccount.accountId).first()
                        detailsResult.getOrNull()?.let { details ->
                            mapAccountDetailsToAccountPaymentItem(details)
                        }
                    }
                }

                // Awaited one after another; accounts without details are skipped
                val paymentItems = accountDetailsDeferred.mapNotNull { it.await() }

                // The list can be shorter than the requested size when some accounts have no
                // details. For example, size 10 with two failed lookups gives 8 items.
                Result.success(paymentItems)

            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Maps an AccountDetailsResponse to an AccountPaymentItem.
     *
     * Maps:
     * - owner -> customerName
     * - accountNumber -> accountNumber
     * - amountDue -> outstandingAmount
     * - paymentId keeps its default value
     *
     * @param details The detailed account information from the service
     * @return AccountPaymentItem ready for payment
     */
 private   fun mapAccountDetailsToAccountPaymentItem(
        details: AccountDetailsResponse,
    ): AccountPaymentItem {
        return AccountPaymentItem(
            owner = details.owner,
            number = details.accountNumber,
            amountDue = details.amountDue
        )
    }
}
