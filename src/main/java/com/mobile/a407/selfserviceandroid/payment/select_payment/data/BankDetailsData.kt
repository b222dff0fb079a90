/*
 * Bank branch, bank and account number, each nullable, for payment-method data.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data

data class BankDetailsData(
    val branchId: String?,
    val bankId: String?,
    val bankAcctNumber: String?
)
