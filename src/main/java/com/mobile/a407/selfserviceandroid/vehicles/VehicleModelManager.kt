package com.mobile.a407.selfserviceandroid.vehicles

import android.app.Activity
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse
import com.mobile.a407.selfserviceandroid.sip.models.PlatesItem
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager

/**
 * State shared by the add-vehicle screens (the chosen billing account, its plates and
 * transponders) and the stack of those screens, so the last one can close them all.
 */
object VehicleModelManager {
    private const val NO_TRANSPONDER = "No Transponder"

    var accountID = ""
    var accountNumber = ""
    var accountPlates: MutableList<PlatesItem> = mutableListOf()
    var accountTransponders: MutableList<String> = mutableListOf()
    var addedTransponder = false

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

    fun finishAllActivities() {
        activities.forEach { it.finish() }
        activities.clear()
        addedTransponder = false
    }

    /** Keeps each billing account's vehicles adjacent, so the list fetches each account once. */
    fun sortBillingAccount() {
        PastTripsManager.vehicles.sortBy { it.baccount }
    }

    /** As Vehicle.hasTransponder: a transponder marked "REMOVED" counts as none. */
    fun isEmptyTransponder(transponder: String?): Boolean = transponder.isNullOrEmpty() || transponder == "REMOVED"

    /** The raw transponder number, or "No Transponder" when there is none. */
    fun transponderName(transponder: String?): String =
        if (isEmptyTransponder(transponder)) NO_TRANSPONDER else transponder!!

    fun updateVehicleTransponder(
        vehicleID: String,
        vehicleRequest: VehiclePutRequest,
        onSuccess: (VehiclePutResponse?) -> Unit,
        onError: (String) -> Unit,
        onDone: () -> Unit
    ) {
        AWSServicesManager.INSTANCE.updateUserVehicle(vehicleID, object : GenericApiListener<VehiclePutResponse>() {
            override fun onStart() {}

            override fun onSuccess(response: VehiclePutResponse?) {
                PastTripsManager.setVehicleTransponder(vehicleID, vehicleRequest.transponder ?: "")
                onSuccess(response)
            }

            override fun onFailure(errorMessage: String?) {
                onError(errorMessage ?: "")
            }

            override fun onCancelled() {}

            override fun onFinish() {
                onDone()
            }
        }, vehicleRequest)
    }
}
