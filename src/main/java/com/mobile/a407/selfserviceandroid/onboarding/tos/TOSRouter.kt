/*
 * Terms-of-service routing: creates the user profile, passing a Boolean to onResult, and holds a
 * settable dismiss action.
 */
package com.mobile.a407.selfserviceandroid.onboarding.tos

import android.content.Context

import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator

interface TOSRouter : StartupRouteCoordinator {
   fun createUserProfile(context: Context, onResult: (Boolean) -> Unit)

   var dismissTOSPage: () -> Unit
}
