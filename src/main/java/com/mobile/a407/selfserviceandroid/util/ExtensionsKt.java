/*
 * Static helpers: one defers work until a view has a size, several derive display values from a
 * Trip's fields, and one restyles link spans in a TextView.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.mobile.a407.selfserviceandroid.trips.Trip;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ExtensionsKt {
    /**
     * Adds a one-shot layout listener: layout passes where either measured size is zero keep it
     * waiting, and the first pass with both sizes positive removes it and calls f with the view.
     */
    public static final <T extends View> void afterMeasured(T view, Function1<? super T, Unit> f) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Run once, as soon as the view has a non-zero size
                if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    f.invoke(view);
                }
            }
        });
    }

    public static final long getExitTimestamp(Trip trip) {
        long exitTimestamp = 0;
        // An exit interchange id of zero means no exit, so the result stays 0.
        if (trip.getExitInterchangeId() != 0) {
            exitTimestamp = trip.getExitRtcTs();
        }
        return exitTimestamp;
    }

    public static final String getOfferCode(Trip trip) {
        String offerCode;
        // For the program code "E" the discount is appended to the code, while any other code is
        // returned unchanged and a null code becomes an empty string.
        if ("E".equals(trip.getCustPrgmCde())) {
            offerCode = trip.getCustPrgmCde() + trip.getDiscountPct();
        } else {
            offerCode = trip.getCustPrgmCde();
            if (offerCode == null) {
                offerCode = "";
            }
        }
        return offerCode;
    }

    public static final String getString(View view, int resId) {
        return view.getResources().getString(resId);
    }

    public static final double getTripCost(Trip trip) {
        return trip.getTollTripAmt() + trip.getTollVtcAmt();
    }

    public static final double getTripDurationMinutes407Estimate(Trip trip) {
        // Distance divided by 100, times 60, which gives minutes at 100 distance units per hour: a
        // distance of 200 gives 120.
        return (trip.getTollDistance() / 100) * 60;
    }

    public static final double getTripDurationMinutesPublicEstimate(Trip trip) {
        // The trip's recorded duration scaled by 1.75, so 20 minutes gives 35.
        return trip.getTripDurationMinutes() * 1.75d;
    }

    public static final void removeLinksUnderline(TextView view) {
        SpannableString spannableString = new SpannableString(view.getText());
        URLSpan[] urlSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            // Each link gets a URLSpan with the same URL and range that turns underlining off
            // after the default link styling.
            spannableString.setSpan(new URLSpan(urlSpan.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), 0);
        }
        // Setting the copy back on the view is what makes the new spans take effect.
        view.setText(spannableString);
    }
}
