/*
 * Calls the password change service and turns its Result into a single ChangePasswordResult
 * emission.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain

import com.mobile.a407.selfserviceandroid.sip.ChangePasswordService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCaseImpl(
    private val changePasswordService: ChangePasswordService
): ChangePasswordUseCase{

    override fun execute(): Flow<ChangePasswordResult> {
        return flow {
            val result = changePasswordService.changePassword()
            // fold emits Success or Failure from the service's Result. If the service call throws
            // instead, the catch operator below emits the Failure.
            result.fold(
                onSuccess = {
                    emit(ChangePasswordResult.Success)
                }, onFailure = {
                    emit(ChangePasswordResult.Failure(it as Exception))
                }
            )
        }.catch {e ->
            emit(ChangePasswordResult.Failure(e as Exception))
        }

    }
}
