/*
 * Groups three one-letter String codes as constants in a class that cannot be instantiated outside
 * itself, exposing a single INSTANCE.
 */
package com.mobile.a407.selfserviceandroid.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StabilityInferred(parameters = 1)
public final class TripTag {
    public static final int $stable = 0;

    /**
     * SOURCE retention means the compiler drops this annotation, so it is never seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripTagDef {
    }

    public static final String UNCATEGORIZED = "U";
    public static final String PERSONAL = "P";
    public static final String BUSINESS = "B";
    public static final TripTag INSTANCE = new TripTag();

    private TripTag() {
    }
}
