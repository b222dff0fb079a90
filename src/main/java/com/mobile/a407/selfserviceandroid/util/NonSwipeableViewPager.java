/*
 * View pager that ignores touch: both touch hooks return false, so it neither intercepts nor
 * handles swipes, and pages are changed from code such as setCurrentItem.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager.widget.ViewPager;

@StabilityInferred(parameters = 1)
public final class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets touches pass through to the child pages.
        return false;
    }

}
