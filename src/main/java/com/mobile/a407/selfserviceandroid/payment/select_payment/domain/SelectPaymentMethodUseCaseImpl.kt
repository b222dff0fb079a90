/*
 * Turns the account details that AccountDetailsService streams into the account's PaymentMethod,
 * taking the type from the payment option and the bank details from the optional bank data.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain

import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsResponse
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsService
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.BankDetails
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethod
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethodType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SelectPaymentMethodUseCaseImpl(
    private val accountDetailsService: AccountDetailsService
) : SelectPaymentMethodUseCase {

    private fun AccountDetailsResponse.mapToPaymentMethod(): PaymentMethod {

        // paymentOption is lowercased before lookup, and any value fromString rejects with
        // NoSuchElementException falls back to MANUAL.
        val methodType = try {
            PaymentMethodType.fromString(paymentOption.lowercase())
        } catch (e: NoSuchElementException) {
            PaymentMethodType.MANUAL
        }

        // Every mapped method gets the fixed status "Active", whatever the response holds.
        val status = "Active"

        // With no bank in the response, bankDetails is null. Otherwise transitId fills branchId
        // and lastFourDigits fills bankAccountNumber, so the account number holds only what
        // lastFourDigits carries.
        val bankDetails = this.bank?.let {
            BankDetails(
                branchId = it.transitId,
                bankAccountNumber = it.lastFourDigits,
                bankId = it.bankId
            )
        }

        val finalPaymentMethod = PaymentMethod(
            type = methodType,
            status = status,
            bankDetails = bankDetails
        )

        return finalPaymentMethod
    }

    /**
     * Each Result the service emits is mapped in turn. Failures pass through without calling
     * mapToPaymentMethod.
     */
    override fun fetchPaymentMethod(accountId: String): Flow<Result<PaymentMethod>> {
        return accountDetailsService.fetchAccountDetails(accountId)
            .map { result ->
                result.map { it.mapToPaymentMethod() }
            }
    }
}
