/*
 * Groups five int codes as constants in a class with a private constructor and one shared
 * INSTANCE.
 */
package com.mobile.a407.selfserviceandroid.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StabilityInferred(parameters = 1)
public final class VehicleType {
    public static final int $stable = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VehicleTypeDef {
    }

    public static final int MOTORCYCLE = 1;
    public static final int LIGHT = 2;
    public static final int MEDIUM = 3;
    public static final int HEAVY = 4;
    /**
     * The codes are not contiguous: 5 is unused, so code that checks a range must not assume every
     * value from 1 to 6 is valid.
     */
    public static final int MULTI = 6;
    public static final VehicleType INSTANCE = new VehicleType();

    private VehicleType() {
    }
}
