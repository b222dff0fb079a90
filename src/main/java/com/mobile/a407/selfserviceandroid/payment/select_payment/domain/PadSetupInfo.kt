/*
 * Carries PAD bank details, with empty strings where GetPadSetupUseCase found no value.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain

data class PadSetupInfo(
    val branchId: String,
    val bankId: String,
    val bankAccountNumber: String
)
