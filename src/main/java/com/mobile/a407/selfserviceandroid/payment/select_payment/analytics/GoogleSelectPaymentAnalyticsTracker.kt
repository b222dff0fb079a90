/*
 * Implements the payment method screen's tracker by forwarding each call and its arguments to the
 * matching method on the shared GoogleAnalyticsManager instance, so the screen depends only on the
 * interface.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.analytics

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager

/**
 * Sends the payment method screen's events to Firebase through GoogleAnalyticsManager.
 */
class GoogleSelectPaymentAnalyticsTracker : SelectPaymentAnalyticsTracker {
    override fun trackScreenView(screenName: String, className: String) {
        GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName(screenName, className)
    }

    override fun trackSwitchToManual() {
        GoogleAnalyticsManager.INSTANCE.trackSwitchToManual()
    }

    override fun trackUpdatePadPaymentMethod() {
        GoogleAnalyticsManager.INSTANCE.trackUpdatePadPaymentMethod()
    }
}
