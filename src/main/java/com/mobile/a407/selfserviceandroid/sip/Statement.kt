/*
 * Holds one billing statement, with account details and period dates as strings, amounts as
 * Doubles, and the toll charges it lists.
 */
package com.mobile.a407.selfserviceandroid.sip

data class Statement (
    val name: String,
    val accountNumber: String,
    val statementDate: String,
    val billDueDate: String,
    val fromDate: String,
    val toDate: String,
    val totalAmountDue: Double,
    val totalNewChargesOrFees: Double,
    val totalPaymentsReceived: Double,
    val totalAdjustments: Double,
    val tollCharges: List<TollCharge>
)
