/*
 * Event wrapping a MaintVehiclesGetResponse with the fetched maintenance vehicles.
 */
package com.mobile.a407.selfserviceandroid.messages

import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponse

data class FetchedMaintVehicles(
  var vehicles: MaintVehiclesGetResponse,
)
