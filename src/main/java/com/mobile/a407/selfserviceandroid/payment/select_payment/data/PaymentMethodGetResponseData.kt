/*
 * Payment-method response holding bank details, which may be null.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data

data class PaymentMethodGetResponseData(
    val bankDetails: BankDetailsData?
)
