/*
 * Callback receiving one orientation reading as three boxed, nullable Double values.
 */
package com.mobile.a407.selfserviceandroid.orientationSensor.utils;

public interface OrientationSensorInterface {
    void orientation(Double azimtuh, Double pitch, Double roll);
}
