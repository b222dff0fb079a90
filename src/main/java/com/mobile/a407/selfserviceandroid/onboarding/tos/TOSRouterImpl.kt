/*
 * Routes the terms-of-service step: start opens TOSActivity, and createUserProfile asks the
 * profile provider to create a profile. On success it runs dismissTOSPage, reports true, finishes
 * the calling screen and opens MainActivity. On failure it only reports false.
 */
package com.mobile.a407.selfserviceandroid.onboarding.tos

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mobile.a407.selfserviceandroid.MainActivity
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProviderImpl

class TOSRouterImpl(
    private val userProfileProviderImpl: UserProfileProviderImpl
) : TOSRouter {

    /**
     * No-op until a caller assigns it; it runs before result(true) on a successful creation.
     */
    override var dismissTOSPage: () -> Unit = {}

    override fun start(ctx: Context) {
        ctx.startActivity(Intent(ctx.applicationContext, TOSActivity::class.java))
    }

    override fun createUserProfile(context: Context, result: (Boolean) -> Unit) {
        userProfileProviderImpl.createUserProfile {
            if (it) {
                dismissTOSPage()

                result(true)
                (context as Activity).finish()
                context.startActivity(Intent(context.applicationContext, MainActivity::class.java))
            } else {
                result(false)
            }
        }
    }
}
