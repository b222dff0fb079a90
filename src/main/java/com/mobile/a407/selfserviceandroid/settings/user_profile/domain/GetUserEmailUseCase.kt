/*
 * Fetches the user's email from a UserProfileProvider on the IO dispatcher and returns it as a
 * Result, so callers get failures as values instead of thrown exceptions.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain

import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProvider
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProviderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserEmailUseCase(
    private val userProfileProvider: UserProfileProvider = UserProfileProviderImpl()
) {
    suspend operator fun invoke(): Result<String> = withContext(Dispatchers.IO) {
        try {
            val email = userProfileProvider.getUserEmail()
            // A null email becomes a NoEmailFoundException failure, not an empty success.
            email?.let { 
                Result.success(it) 
            } ?: run {
                Result.failure(NoEmailFoundException())
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
