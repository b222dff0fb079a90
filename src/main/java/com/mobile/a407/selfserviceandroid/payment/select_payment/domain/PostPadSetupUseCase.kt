/*
 * Submits a PAD setup for an account. The given bank fields are wrapped in a
 * PaymentMethodPostRequestData, posted through the repository, and a successful response is mapped
 * into a PostPadSetupResult.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.BankDetailsData
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.PaymentMethodPostRequestData
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.PaymentMethodRepository

class PostPadSetupUseCase(
    private val repository: PaymentMethodRepository
) {
    suspend operator fun invoke(
        outBankAccountNumber: String,
        padStatusUrlIncludeExistingStatement: String,
        branchId: String,
        bankId: String,
        bankAccountNumber: String,
        includeExistingStatement: Boolean?,
    ): Result<PostPadSetupResult> {
        val postRequestData = PaymentMethodPostRequestData(
            pmethod = padStatusUrlIncludeExistingStatement,
            bankDetails = BankDetailsData(
                branchId = branchId,
                bankId = bankId,
                bankAcctNumber = bankAccountNumber
            )
        )

        // A failed Result is returned unchanged and only a success is mapped, so a null
        // requestProcessDate or referenceId becomes "" and a null includesCurrentStatement becomes
        // false.
        return repository.postPadSetup(
            outBankAccountNumber,
            postRequestData
        ).map { responseData ->
            PostPadSetupResult(
                requestProcessDate = responseData.requestProcessDate ?: "",
                referenceId = responseData.referenceId ?: "",
                includesCurrentStatement = responseData.includesCurrentStatement ?: false
            )
        }
    }
}
