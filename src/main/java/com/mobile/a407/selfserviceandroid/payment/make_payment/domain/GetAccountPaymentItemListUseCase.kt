/*
 * Loads one page of payable account items, with any failure carried in the Result.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.domain

interface GetAccountPaymentItemListUseCase {
    suspend operator fun invoke(page: Int, size: Int): Result<List<AccountPaymentItem>>
}
