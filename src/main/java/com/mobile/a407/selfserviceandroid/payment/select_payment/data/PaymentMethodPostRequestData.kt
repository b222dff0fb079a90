/*
 * Mutable request pairing a payment method with optional bank details.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data

data class PaymentMethodPostRequestData(
    var pmethod: String? = null,
    var bankDetails: BankDetailsData? = null
)
