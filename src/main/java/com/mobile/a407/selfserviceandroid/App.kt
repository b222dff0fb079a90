package com.mobile.a407.selfserviceandroid

import android.app.Application
import android.content.Context

/**
 * The application: holds the process-wide context that the code reaches through
 * [Companion.applicationContext], and does the start-up work that no screen starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
