/*
 * Reads and posts an account's PAD setup, each as a suspending call returning a Result.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.data

interface PaymentMethodRepository {
    suspend fun getPadSetup(accountId: String): Result<PaymentMethodGetResponseData>

    suspend fun postPadSetup(accountId: String, paymentMethodPostRequestData: PaymentMethodPostRequestData): Result<PaymentMethodPostResponseData>
}
