// Stand-in for Firebase Analytics' Kotlin entry point (com.google.firebase.analytics.ktx.AnalyticsKt):
// hands out the in-memory stand-in of FirebaseAnalytics.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsKt {
    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return FirebaseAnalytics.INSTANCE;
    }
}
