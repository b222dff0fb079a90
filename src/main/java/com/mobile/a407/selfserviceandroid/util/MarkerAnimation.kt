/*
 * Moves a map marker smoothly. Any new icon is set at once. A ValueAnimator then runs a fraction
 * from 0 to 1 over durationMs, and each frame places the marker where the given LatLngInterpolator
 * puts that fraction between the start and final positions.
 */
package com.mobile.a407.selfserviceandroid.util

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Glides a map marker from where it stands to a new position over the given time, and swaps its
 * icon when one is given.
 */
object MarkerAnimation {

    fun animateMarker(marker: Marker, finalPosition: LatLng, durationMs: Long, interpolator: LatLngInterpolator, icon: BitmapDescriptor?) {
        icon?.let { marker.setIcon(it) }
        // Captured once, so every frame measures from the original position, not the moving one.
        val startPosition = marker.position
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            this.interpolator = LinearInterpolator()
            addUpdateListener { marker.position = interpolator.interpolate(it.animatedFraction, startPosition, finalPosition) }
            start()
        }
    }

    interface LatLngInterpolator {
        fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

        class Linear : LatLngInterpolator {
            override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
                // A gap over 180 degrees goes the short way across the antimeridian. From 170 to
                // -170, the raw gap -340 becomes 20, so a quarter of the way gives 175.
                val lng = (b.longitude - a.longitude).let { if (Math.abs(it) > 180) it - Math.signum(it) * 360 else it }
                return LatLng((b.latitude - a.latitude) * fraction + a.latitude, lng * fraction + a.longitude)
            }
        }
    }
}
