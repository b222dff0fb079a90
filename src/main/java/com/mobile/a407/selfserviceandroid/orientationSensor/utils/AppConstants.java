/*
 * Holds the three string keys "azimuth", "pitch" and "roll" as constants on one shared instance;
 * the private constructor stops any other instance being made.
 */
package com.mobile.a407.selfserviceandroid.orientationSensor.utils;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AppConstants {
    public static final AppConstants INSTANCE;
    public static final String AZIMTUH = "azimuth";
    public static final String PITCH = "pitch";
    public static final String ROLL = "roll";
    public static final int $stable = 0;

    private AppConstants() {
    }

    static {
        INSTANCE = new AppConstants();
    }
}
