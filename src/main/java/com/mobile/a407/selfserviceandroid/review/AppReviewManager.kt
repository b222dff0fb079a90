package com.mobile.a407.selfserviceandroid.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The in-app review prompt: callers mark the moments that earn it (a first trip notification, a few
 * trip details viewed, a toll calculated); the next screen that resumes asks for it, once.
 */
object AppReviewManager {
    private const val TRIP_DETAILS_BEFORE_REVIEW = 3

    var receivedFirstTripNotification = false
    var tripDetailViewed = 0
    private var tollCalculated = false
    private var reviewRequested = false

    fun setTollCalculated(calculated: Boolean) {
        tollCalculated = calculated
    }

    fun launchReview(activity: Activity) {
        if (reviewRequested ||
            !(receivedFirstTripNotification || tollCalculated || tripDetailViewed >= TRIP_DETAILS_BEFORE_REVIEW)
        ) {
            return
        }
        reviewRequested = true
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
