/*
 * Event whose only payload is a single message string.
 */
package com.mobile.a407.selfserviceandroid.messages

data class FetchedVehiclesAndTrips(
  var message: String,
)
