/*
 * Flat view of a payment method, with bank fields inlined as nullable strings instead of a nested
 * object.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.model

import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethodType

data class PaymentMethodPresentationModel(
    val type: PaymentMethodType,
    val status: String,
    val branchId: String?,
    val bankAccountNumber: String?,
    val bankId: String?
)
