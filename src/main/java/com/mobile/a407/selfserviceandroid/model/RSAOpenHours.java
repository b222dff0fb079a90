/*
 * Holds a weekday number with start and end integers. It is built either from three raw ints or
 * from a profile response item, and it prints the three values in a brace-wrapped text form; no
 * range or ordering check links start to end.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.services.model.GlobalProfileGetResponseRsaOpenHrsItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RSAOpenHours {
    public static final int $stable = 8;
    private int end;
    private int start;
    private int weekday;

    public RSAOpenHours(int weekday, int start, int end) {
        this.weekday = weekday;
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getWeekday() {
        return this.weekday;
    }

    @NotNull
    public String toString() {
        int weekday = this.weekday;
        // Example: weekday 1, start 8, end 17 produces "{ weekday: 1, start: 8, end: 17 }".
        return "{ weekday: " + weekday + ", start: " + this.start + ", end: " + this.end + " }";
    }

    public RSAOpenHours(@NotNull GlobalProfileGetResponseRsaOpenHrsItem globalProfileGetResponseRsaOpenHrsItem) {
        Intrinsics.checkNotNullParameter(globalProfileGetResponseRsaOpenHrsItem, "item");
        // Each getter returns a boxed Integer that is unboxed with intValue, so a null weekday,
        // start or end in the item throws a NullPointerException and no object is built.
        this.weekday = globalProfileGetResponseRsaOpenHrsItem.getWeekday().intValue();
        this.start = globalProfileGetResponseRsaOpenHrsItem.getStart().intValue();
        this.end = globalProfileGetResponseRsaOpenHrsItem.getEnd().intValue();
    }
}
