/*
 * One payment row per account; the default random id keeps otherwise identical rows unequal.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.domain

import java.util.UUID

data class AccountPaymentItem(
    val id: UUID = UUID.randomUUID(),
    val owner: String,
    val number: String,
    val amountDue: Double
)
