package com.mobile.a407.selfserviceandroid

import android.app.Application
import android.content.Context
import com.datatheorem.android.trustkit.TrustKit
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.trips.ObjectBox
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager

/**
 * The application: holds the process-wide context that the code reaches through
 * [Companion.applicationContext], and does the start-up work that no screen starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The API client asks TrustKit for the servers' trust manager; TrustKit is set up once a process.
        if (!trustKitReady) {
            TrustKit.initializeWithNetworkSecurityConfiguration(this)
            trustKitReady = true
        }
        GoogleAnalyticsManager.INSTANCE.initialize()
        DataModelManager.init(this)
        SurveyManager.INSTANCE.init(this)
        try {
            ObjectBox.INSTANCE.init(this)
            PastTripsManager.checkDatabaseVersion()
        } catch (e: LinkageError) {
            // ObjectBox's native library has no build for this machine (Linux on Arm): no trip store.
        }
    }

    companion object {
        private lateinit var instance: App
        private var trustKitReady = false

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
