// Stand-in for Play's in-app review service (com.google.android.play.core.review.ReviewManagerFactory):
// there is no Play Store here, so the factory hands out the review library's own FakeReviewManager,
// whose review flow completes at once without showing anything.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
