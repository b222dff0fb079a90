/*
 * Holds the outcome PostPadSetupUseCase returns, with empty strings or false for absent values.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.domain

data class PostPadSetupResult(
    val requestProcessDate: String,
    val referenceId: String,
    val includesCurrentStatement: Boolean
)
