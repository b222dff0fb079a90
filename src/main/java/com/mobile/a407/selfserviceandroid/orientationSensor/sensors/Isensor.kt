package com.mobile.a407.selfserviceandroid.orientationSensor.sensors

/**
 * A device sensor that can be switched on at a rate (1 UI, 2 game, 3 fastest, else normal) and off.
 */
interface Isensor {
    val maximumRange: Float
    val isSupport: Boolean
    fun on(i: Int)
    fun off()
}
