/*
 * Fetches a PAD setup for the given account through the repository and maps the bank details from
 * a successful response into a PadSetupInfo whose fields are never null.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain

import com.mobile.a407.selfserviceandroid.payment.select_payment.data.PaymentMethodRepository

class GetPadSetupUseCase(
    private val repository: PaymentMethodRepository
) {
    suspend operator fun invoke(

        outBankAccountNumber: String
    ): Result<PadSetupInfo> {
        return repository.getPadSetup(
            outBankAccountNumber
        ).map { data ->
            PadSetupInfo(
                    branchId = data.bankDetails?.branchId ?: "",
                    bankId = (data.bankDetails?.bankId ?: "").take(3),
                    bankAccountNumber = data.bankDetails?.bankAcctNumber ?: ""
                )

        }
    }
}
