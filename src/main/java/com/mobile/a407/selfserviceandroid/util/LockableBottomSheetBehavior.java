/*
 * Bottom sheet behavior whose user dragging can be switched off. While allowUserDragging is false,
 * the touch and nested-scroll hooks return false without calling the superclass, so user touches
 * and scrolls no longer move the sheet. It starts unlocked.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

@StabilityInferred(parameters = 0)
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private boolean allowUserDragging = true;

    public LockableBottomSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Short-circuit: when locked, the superclass never sees the event and so cannot begin
        // tracking a drag.
        return allowUserDragging && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return allowUserDragging && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
            View directTargetChild, View target, int axes, int type) {
        // Declining the nested scroll keeps scrolling content inside the sheet from dragging the
        // sheet.
        return allowUserDragging
                && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    public final void setAllowUserDragging(boolean allowUserDragging) {
        this.allowUserDragging = allowUserDragging;
    }
}
