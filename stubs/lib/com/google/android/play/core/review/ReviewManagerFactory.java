// Stand-in for Play's in-app review service (com.google.android.play.core.review.ReviewManagerFactory):
// there is no Play Store here, so the factory hands out the review library's own FakeReviewManager,
// whose review flow completes at once without showing anything; the flows launched are counted.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.testing.FakeReviewManager;

public final class ReviewManagerFactory {
    /** Review flows launched so far in this process (what a user would have seen as prompts). */
    public static int launched;

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launched++;
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
    }
}
