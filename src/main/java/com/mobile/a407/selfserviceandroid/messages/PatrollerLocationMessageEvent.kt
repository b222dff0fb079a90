/*
 * Pairs a text message with a Google Maps LatLng coordinate, and both fields can be reassigned.
 */
package com.mobile.a407.selfserviceandroid.messages

import com.google.android.gms.maps.model.LatLng

data class PatrollerLocationMessageEvent(var message: String, var location: LatLng)
