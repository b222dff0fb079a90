package com.mobile.a407.selfserviceandroid.account_statement_viewer.domain

import com.mobile.a407.selfserviceandroid.sip.AccountStatementService
import com.mobile.a407.selfserviceandroid.sip.StatementFormat
import com.mobile.a407.selfserviceandroid.sip.StatementResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The account's latest statement in the asked format, as one Result; a statement without content
 * is a failure.
 */
class FetchAccountStatementUseCase(private val service: AccountStatementService) {

    fun execute(accountNumber: String, format: StatementFormat): Flow<Result<StatementResponse>> = flow {
        emit(service.fetchLatestStatement(accountNumber, format).flatMap { response ->
            if (response.data.isEmpty()) Result.failure(IllegalStateException("The statement is empty"))
            else Result.success(response)
        })
    }.flowOn(Dispatchers.IO)
}

// Chains a successful result into the next result-producing step; a failure is passed on unchanged.
private fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> =
    fold(onSuccess = { transform(it) }, onFailure = { Result.failure(it) })
