package com.mobile.a407.selfserviceandroid.sip

/**
 * Unlike the Callback-based services here, this contract takes no OkHttp Callback.
 */
interface AccountStatementService {
    // Fetch the most recent account statement associated with a specific account number.
    suspend fun fetchLatestStatement(accountNumber: String, format: StatementFormat): Result<StatementResponse>
}
