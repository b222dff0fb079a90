/*
 * Changes the user's email in two steps and reports one result through a flow. The service call
 * must succeed first; only then is the profile manager asked to store the new address along with a
 * location report built from the context. Any exception from either step becomes a Failure
 * carrying the localized retry message.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain

import android.content.Context
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.location.LocationManager
import com.mobile.a407.selfserviceandroid.sip.ChangeEmailService
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChangeEmailUseCaseImpl(
    private val changeEmailService: ChangeEmailService,
    private val userProfileManager: UserProfileManager,
    private val locationManager: LocationManager

): ChangeEmailUseCase {

    override fun execute(newEmail: String, context: Context): Flow<ChangeEmailResult> {
        return flow {
            try {
                // getOrThrow turns a failed Result into an exception, so the catch below handles
                // it and the profile update is skipped.
                changeEmailService.changeEmail(newEmail).getOrThrow()

                val result = updateUserInfo(newEmail, context)
                emit(result)
            } catch (e: Exception){
                emit(ChangeEmailResult.Failure(e, errorMessage = context.getString(R.string.error_occurred_try_again)))
            }

        }.catch { e ->
            emit(ChangeEmailResult.Failure(e as Exception, errorMessage = context.getString(R.string.error_occurred_try_again)))
        }

    }

    private suspend fun updateUserInfo(newEmail: String, context: Context): ChangeEmailResult {
        // Wraps the callback API as a suspend call: the coroutine waits until one of the two
        // callbacks resumes it with its result.
        return suspendCoroutine { continuation ->
            userProfileManager.updateUserNameAndEmail(
                emailAddress = newEmail,
                locationReport = locationManager.getLocationReport(context),
                onSuccess = {
                    continuation.resume(ChangeEmailResult.Success)
                },
                onFailure = {
                    continuation.resume(
                        ChangeEmailResult.Failure(
                            Exception("Cant update profile in AWS dynamo db"),
                            errorMessage = "Cant update profile in AWS dynamo db"
                        )
                    )
                },
            )
        }
    }
}
