package com.mobile.a407.selfserviceandroid.settings.delete_account.domain

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.sip.DeleteUserViaCisService

/**
 * Wraps the service call and turns a thrown exception into a failed Result, so callers only need
 * to check the returned value.
 */
class DeleteUserViaCisUseCase(
    private val deleteUserViaCisService: DeleteUserViaCisService,
    private val googleAnalyticsManager: GoogleAnalyticsManager
) {
    /**
     * Executes the user deletion process via CIS.
     *
     * @return A Result indicating success or failure of the operation.
     */
    suspend fun execute(): Result<Unit> {
        return try {
            val result = deleteUserViaCisService.deleteUser()
            if (result.isSuccess) {
                // Analytics is recorded only after a successful deletion.
                googleAnalyticsManager.trackMobileAccountDeleted()
                Result.success(Unit)
            } else {
                // A failure that carries no exception still reports a non-null error.
                Result.failure(result.exceptionOrNull() ?: Exception("Unknown error occurred"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
