/*
 * Holds a request process date, reference id and statement flag, all nullable.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data

data class PaymentMethodPostResponseData(
    val requestProcessDate: String?,
    val referenceId: String?,
    val includesCurrentStatement: Boolean?,
)
