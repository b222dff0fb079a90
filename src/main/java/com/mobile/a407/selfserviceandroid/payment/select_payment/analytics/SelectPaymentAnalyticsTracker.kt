package com.mobile.a407.selfserviceandroid.payment.select_payment.analytics

/**
 * The payment method screen's analytics events.
 */
interface SelectPaymentAnalyticsTracker {
    fun trackScreenView(screenName: String, className: String)
    fun trackSwitchToManual()
    fun trackUpdatePadPaymentMethod()
}
