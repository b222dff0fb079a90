/*
 * Builds a lambda that puts a marker at a given location on the fragment's map, stores it as the
 * current marker, and pans the camera there over 200 milliseconds.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

private fun TollCalculatorFragment.onViewCreatedLocation() = { location: Location ->
    currentLocationMarker = map?.addMarker(MarkerOptions().position(
        LatLng(location.latitude, location.longitude)
    ))
    currentLocationMarker?.let {
        map?.animateCamera(CameraUpdateFactory.newLatLng(it.position), 200, null)
    }
}
