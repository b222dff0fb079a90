/*
 * Describes one list row: a section header or a place with coordinates.
 */
package com.mobile.a407.selfserviceandroid.usualroutes

import com.google.android.gms.maps.model.LatLng

data class RouteSelectionItem (
    var name: String = "",
    var town: String = "",
    var place_id: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var isSection: Boolean = false,
    var is407Location: Boolean = true
) {
    /**
     * Built anew on each read from the current latitude and longitude.
     */
    val latLng: LatLng get() = LatLng(latitude, longitude)
}
