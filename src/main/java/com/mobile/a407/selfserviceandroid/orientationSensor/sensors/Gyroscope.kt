/*
 * Wraps the device's default gyroscope as an Observable. on(i) registers this listener at a rate
 * chosen by i, and off() unregisters it. Each reading is stored in event before observers are
 * notified, so observers read event when they are told of a change. If the device has no
 * gyroscope, isSupport is false and maximumRange is 0.
 */
package com.mobile.a407.selfserviceandroid.orientationSensor.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Observable

class Gyroscope(context: Context) : Observable(), SensorEventListener, Isensor {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    // pointer to that sensor
    private val gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    /**
     * The latest reading, or null until the first event arrives after on() is called.
     */
    var event: SensorEvent? = null
        private set

    /**
     * Reports 0f when the device has no gyroscope.
     */
    override val maximumRange: Float
        get() = gyroscopeSensor?.maximumRange ?: 0f

    override val isSupport: Boolean
        get() = gyroscopeSensor != null

    /**
     * Maps i to a delivery rate: 1 gives UI, 2 gives GAME and 3 gives FASTEST; any other value,
     * such as 0, gives NORMAL.
     */
    override fun on(i: Int) {
        when (i) {
            1 -> sensorManager.registerListener(
                this, gyroscopeSensor, SensorManager.SENSOR_DELAY_UI
            )
            2 -> sensorManager.registerListener(
                this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME
            )
            3 -> sensorManager.registerListener(
                this, gyroscopeSensor, SensorManager.SENSOR_DELAY_FASTEST
            )
            else -> {
                sensorManager.registerListener(
                    this,
                    gyroscopeSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun off() {
        sensorManager.unregisterListener(this, gyroscopeSensor)
    }

    override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        event = sensorEvent
        // java.util.Observable's notifyObservers does nothing unless setChanged was called first.
        setChanged()
        notifyObservers()
    }
}
