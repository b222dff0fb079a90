/*
 * Counts tasks in progress: enter adds one, leave removes one and runs the finish callback when
 * the count reaches zero, and cancel resets the count to zero. All three methods are synchronized
 * on the instance, so they can be called from different threads.
 */
package com.mobile.a407.selfserviceandroid.util;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class DispatchGroup {

    private Function0<Unit> onFinish;
    private int count;

    public DispatchGroup(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    public DispatchGroup(Function0<Unit> onFinish, int mask, DefaultConstructorMarker marker) {
        // Without an explicit callback, finishing does nothing
        this((mask & 1) != 0 ? () -> Unit.INSTANCE : onFinish);
    }

    public DispatchGroup() {
        this(null, 1, null);
    }

    public final synchronized void cancel() {
        count = 0;
    }

    public final synchronized void enter() {
        count++;
    }

    public final synchronized void leave() {
        // A leave without a matching enter, or one after cancel, does nothing, so the count never
        // goes below zero.
        if (count == 0) return;
        count--;
        if (count == 0) {
            // The callback runs while the lock is still held.
            onFinish.invoke();
        }
    }
}
