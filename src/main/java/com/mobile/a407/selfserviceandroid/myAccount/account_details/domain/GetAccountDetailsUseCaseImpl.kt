package com.mobile.a407.selfserviceandroid.myAccount.account_details.domain

import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The account's details as the details screen shows them: the owner as the account name, and the
 * payment option and statement delivery codes as labels.
 */
class GetAccountDetailsUseCaseImpl(
    private val accountDetailsService: AccountDetailsService
) : GetAccountDetailsUseCase {

    override fun execute(accountId: String): Flow<Result<AccountDetails>> =
        accountDetailsService.fetchAccountDetails(accountId).map { result ->
            result.map { details ->
                AccountDetails(
                    accountNumber = details.accountNumber,
                    accountName = details.owner,
                    paymentMethod = paymentMethodLabel(details.paymentOption),
                    statementDelivery = statementDeliveryLabel(details.statementDeliveryPreference)
                )
            }
        }

    // The same labels as the payment method screen; any other code is "Manual".
    private fun paymentMethodLabel(code: String): String =
        when (code.lowercase()) {
            "pad" -> "Pre-authorized Debit"
            "pac" -> "Pre-authorized Credit"
            else -> "Manual"
        }

    private fun statementDeliveryLabel(code: String): String =
        when (code.uppercase()) {
            "EMAIL" -> "Email"
            "MAIL", "PAPER" -> "Mail"
            else -> code
        }
}
