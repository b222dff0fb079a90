/*
 * An immutable holder for a user's first name, last name and email.
 */
package com.mobile.a407.selfserviceandroid.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UserProfileLocal(
    val firstName: String,
    val lastName: String,
    val email: String
)
