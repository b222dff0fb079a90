/*
 * Immutable value grouping branch, account number and bank identifiers, all non-null strings.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model

data class BankDetails(
    val branchId: String,
    val bankAccountNumber: String,
    val bankId: String
)
