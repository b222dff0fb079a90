/*
 * Wraps an error code from the toll calculator and turns four known codes into sentences for the
 * user, showing any other code as it is. The code can be replaced through setError. The
 * no-argument constructor goes through the default-argument constructor.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 0)
public final class TollCalculatorServiceError {
    public static final int $stable = 8;
    private String error;

    public TollCalculatorServiceError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    /**
     * The switch compares strings exactly and case-sensitively, so "InvalidRoute" misses every
     * case, falls to default and is returned unchanged.
     */
    public final String getErrorMessage() {
        String code = this.error;
        switch (code) {
            case "entryEqualsExit":
                return "Sorry! Please select another exit. It cannot be the same as your entry.";
            case "invalidRoute":
                return "Sorry! Trips are not possible between your two selected intersections in the selected direction of travel.";
            case "invalidEntry":
                return "Sorry! Please select another entrance. Given the direction you are planning to travel, the entrance you have selected does not exist.";
            case "invalidExit":
                return "Sorry! Please select another exit. Given the direction you are planning to travel, the exit you have selected does not exist.";
            default:
                return code;
        }
    }

    public final void setError(String error) {
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }

    // Default-argument constructor: bit 0 of defaults set means error falls back to an empty string.
    public TollCalculatorServiceError(String error, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? "" : error);
    }

    public TollCalculatorServiceError() {
        // Setting bit 0 of the mask means the null argument is dropped, so checkNotNullParameter
        // in the main constructor never sees it.
        this(null, 1, null);
    }
}
