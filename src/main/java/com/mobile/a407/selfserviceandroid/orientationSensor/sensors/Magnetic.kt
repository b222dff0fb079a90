/*
 * Exposes the device's default magnetic field sensor through Observable. Calling on(i) starts
 * delivery at a rate picked by i, and off() stops it. onSensorChanged keeps the newest reading in
 * event, then notifies observers, who read event from this object. If the device has no
 * magnetometer, isSupport is false and maximumRange falls back to 0.
 */
package com.mobile.a407.selfserviceandroid.orientationSensor.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Observable

class Magnetic(context: Context) : Observable(), SensorEventListener, Isensor {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    // pointer to that Magnetic
    private val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    /**
     * Holds the newest magnetic reading; it stays null until a reading arrives after registration.
     */
    var event: SensorEvent? = null
        private set

    /**
     * Reports 0f when the device has no magnetic field sensor.
     */
    override val maximumRange: Float
        get() = magneticSensor?.maximumRange ?: 0f

    override val isSupport: Boolean
        get() = magneticSensor != null

    override fun off() {
        sensorManager.unregisterListener(this, magneticSensor)
    }

    /**
     * Picks the rate from i: 1 is UI, 2 is GAME and 3 is FASTEST; every other value falls through
     * to NORMAL.
     */
    override fun on(i: Int) {
        when (i) {
            1 -> sensorManager.registerListener(
                this,
                magneticSensor,
                SensorManager.SENSOR_DELAY_UI
            )
            2 -> sensorManager.registerListener(
                this,
                magneticSensor,
                SensorManager.SENSOR_DELAY_GAME
            )
            3 -> sensorManager.registerListener(
                this,
                magneticSensor,
                SensorManager.SENSOR_DELAY_FASTEST
            )
            else -> {
                sensorManager.registerListener(
                    this,
                    magneticSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        event = sensorEvent
        // Runs after setChanged so observers are actually called; without that, notifyObservers
        // returns without notifying anyone.
        setChanged()
        notifyObservers()
    }
}
