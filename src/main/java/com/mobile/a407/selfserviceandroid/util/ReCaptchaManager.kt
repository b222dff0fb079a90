package com.mobile.a407.selfserviceandroid.util

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.mobile.a407.selfserviceandroid.App
import kotlinx.coroutines.tasks.await

/**
 * Gets a reCAPTCHA token for an action and hands it to the caller, who sends it with the request
 * the servers check. The client is fetched once a process. If no token can be had, the caller gets
 * an empty one and the server refuses the request.
 */
object ReCaptchaManager {
    private const val SITE_KEY = "6Lc-app-site-key"
    private var client: RecaptchaTasksClient? = null

    suspend fun validate(action: String, onToken: (String) -> Unit) {
        val token = try {
            val recaptcha = client ?: Recaptcha.fetchTaskClient(App.applicationContext() as Application, SITE_KEY).await()
            client = recaptcha
            recaptcha.executeTask(RecaptchaAction.custom(action)).await()
        } catch (e: Exception) {
            ""
        }
        onToken(token)
    }
}
