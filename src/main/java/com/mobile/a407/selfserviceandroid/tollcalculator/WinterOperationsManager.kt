/*
 * Chooses the map and dialog presentation for winter maintenance vehicles and runs a repeating
 * fetch of their positions. A vehicle's kind (plow or salt) comes only from its route name, and
 * together with its compass direction it picks the drawable for the map marker; the kind alone
 * picks the dialog icon and title. One shared Timer, held in pollTimer, calls
 * pollMaintenanceVehicleStatus at a fixed rate. Each non-null response is posted on the default
 * EventBus as FetchedMaintVehicles, so subscribers get updates rather than a return value. A start
 * while a timer exists is ignored, so start and stop work as a pair.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.messages.FetchedMaintVehicles
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponse
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponseItem
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

object WinterOperationsManager {

    /**
     * Decodes the drawable id picked by getSnowplowResourceId into a marker icon.
     */
    fun getSnowplowIcon(vehicle: MaintVehiclesGetResponseItem): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(getSnowplowResourceId(vehicle))
    }

    @VisibleForTesting
    internal fun getSnowplowResourceId(vehicle: MaintVehiclesGetResponseItem): Int {
        // Plow vehicles map to snowplow_* drawables and all others to salt_*; in both sets a
        // direction outside the eight codes, or null, gets the no-direction drawable.
        if (getVehicleType(vehicle.routeName) == SnowVehicleType.Plow) {
            return getPlowResourceId(vehicle.direction)
        }

        return getSaltResourceId(vehicle.direction)
    }

    /**
     * Direction plays no part here; only the plow/salt split decides the icon.
     */
    fun getSnowplowDialogIcon(vehicle: MaintVehiclesGetResponseItem): Int {
        if (getVehicleType(vehicle.routeName) == SnowVehicleType.Plow) {
            return R.drawable.icon_plow
        }

        return R.drawable.icon_salt
    }

    fun getSnowplowDialogTitle(vehicle: MaintVehiclesGetResponseItem): Int {
        if (getVehicleType(vehicle.routeName) == SnowVehicleType.Plow) {
            return R.string.snow_plowing
        }

        return R.string.salting
    }

    fun isAvailableSnowplow(today: Calendar): Boolean {
        // The period's ends are "ddMM" (from the app config), both days included; it may run over
        // the new year.
        val day = (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)
        // Each "ddMM" string is turned into month*100+day so it compares with day. For example, a
        // start of "1511" becomes 1115 and an end of "1504" becomes 415. Because start > end, the
        // wrap branch applies, and a day of 102 passes through day <= end.
        val start = AppConstants.winterOpsPeriodStart.let { it.substring(2).toInt() * 100 + it.substring(0, 2).toInt() }
        val end = AppConstants.winterOpsPeriodEnd.let { it.substring(2).toInt() * 100 + it.substring(0, 2).toInt() }
        return if (start <= end) day in start..end else day >= start || day <= end
    }

    /**
     * Non-null exactly while polling. Both start and stop read and replace it, and
     * currentlyPolling reports on it.
     */
    private var pollTimer: Timer? = null

    val currentlyPolling: Boolean
        get() {
            return pollTimer != null
        }

    fun getSnowplowDirection(vehicle: MaintVehiclesGetResponseItem): String {
        // Spells out the eight compass codes; any other value yields an empty string.
        return when (vehicle.direction) {
            "N" -> "North"
            "NE" -> "North East"
            "E" -> "East"
            "SE" -> "South East"
            "S" -> "South"
            "SW" -> "South West"
            "W" -> "West"
            "NW" -> "North West"
            else -> ""
        }
    }

    // Groups markers lying within 2 km of each other under the name of the first vehicle of each group
    fun getStaticRolledUpVehicles(markers: List<Marker>): Map<String, List<Marker>> {
        // Vehicle names already placed in a group. They are skipped both as group heads and as
        // candidates, so each name lands in at most one group.
        val accountedVehicles = mutableListOf<String>()
        val rolledUpVehicles: HashMap<String, ArrayList<Marker>> = hashMapOf()

        // Every marker's tag must be a MaintVehiclesGetResponseItem, or the cast throws.
        markers.forEach { firstVehicle ->
            val firstVehicleTitle = (firstVehicle.tag as MaintVehiclesGetResponseItem).vehicleName
            val firstVehicleLatitude = firstVehicle.position.latitude
            val firstVehicleLongitude = firstVehicle.position.longitude

            if (accountedVehicles.contains(firstVehicleTitle)) {
                return@forEach
            }

            markers.forEach { secondVehicle ->
                val secondVehicleTitle = (secondVehicle.tag as MaintVehiclesGetResponseItem).vehicleName
                val secondVehicleLatitude = secondVehicle.position.latitude
                val secondVehicleLongitude = secondVehicle.position.longitude

                // Markers are matched by vehicleName, so two markers sharing a name count as one
                // vehicle.
                if (secondVehicleTitle == firstVehicleTitle) {
                    return@forEach
                }

                if (accountedVehicles.contains(secondVehicleTitle)) {
                    return@forEach
                }

                val results = FloatArray(1)

                // Writes the distance in metres into results[0].
                Location.distanceBetween(
                        firstVehicleLatitude,
                        firstVehicleLongitude,
                        secondVehicleLatitude,
                        secondVehicleLongitude,
                        results
                )

                val distanceBetweenVehicles = results[0]

                // Distance is measured only from the group's head, not chained through members.
                // With A–B at 1.5 km, B–C at 1.5 km and A–C at 3 km, A's group is [A, B]. C is
                // then left with no group.
                if (distanceBetweenVehicles <= 2000) {
                    // A group is created only when a first neighbour is found, so isolated markers
                    // are absent from the returned map.
                    if (!rolledUpVehicles.containsKey(firstVehicleTitle)) {
                        rolledUpVehicles[firstVehicleTitle] = arrayListOf(firstVehicle)
                        accountedVehicles.add(firstVehicleTitle)
                    }

                    val currentVehicles = rolledUpVehicles[firstVehicleTitle]

                    currentVehicles?.add(secondVehicle)
                    accountedVehicles.add(secondVehicleTitle)
                }
            }
        }

        return rolledUpVehicles
    }

    private fun getPlowResourceId(direction: String?): Int {
        return when (direction) {
            "N" -> R.drawable.snowplow_n
            "NE" -> R.drawable.snowplow_ne
            "E" -> R.drawable.snowplow_e
            "SE" -> R.drawable.snowplow_se
            "S" -> R.drawable.snowplow_s
            "SW" -> R.drawable.snowplow_sw
            "W" -> R.drawable.snowplow_w
            "NW" -> R.drawable.snowplow_nw
            else -> R.drawable.snowplow_no_direction
        }
    }

    fun startPollingForMaintenanceVehicles() {
        val timer = pollTimer

        if (timer != null) {
            // We're already polling!
            return
        }

        pollTimer = Timer()

        val timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, not on the caller's thread.
                pollMaintenanceVehicleStatus()
            }
        }

        // Runs first with no delay, then every maintVehiclesPollingSec seconds; for example, 30
        // gives a period of 30000 ms.
        pollTimer?.schedule(timerTask, 0, (AppConstants.maintVehiclesPollingSec * 1000).toLong())
    }

    fun stopPollingForMaintenanceVehicles() {
        val timer = pollTimer

        if (timer == null) {
            // We're already not polling!
            return
        }

        // A cancelled Timer cannot be scheduled again, so the field is cleared and the next start
        // builds a new one.
        timer?.cancel()
        pollTimer = null
    }

    private fun getSaltResourceId(direction: String?): Int {
        return when (direction) {
            "N" -> R.drawable.salt_n
            "NE" -> R.drawable.salt_ne
            "E" -> R.drawable.salt_e
            "SE" -> R.drawable.salt_se
            "S" -> R.drawable.salt_s
            "SW" -> R.drawable.salt_sw
            "W" -> R.drawable.salt_w
            "NW" -> R.drawable.salt_nw
            else -> R.drawable.salt_no_direction
        }
    }

    private fun getVehicleType(routeId: String): SnowVehicleType {
        // Any 'p' or 'P' in the route name means plow, so "P12" is a plow. Names without one,
        // including empty ones, mean salt.
        if (routeId.contains('p', ignoreCase = true)) {
            return SnowVehicleType.Plow
        }

        return SnowVehicleType.Salt
    }

    /**
     * Returns nothing; results reach callers only through the EventBus post in onSuccess.
     */
    internal fun pollMaintenanceVehicleStatus() {
        AWSServicesManager.INSTANCE.travelAlertsMaintVehiclesGet(object :
            GenericApiListener<MaintVehiclesGetResponse>() {
            override fun onSuccess(result: MaintVehiclesGetResponse?) {
                val response = result as MaintVehiclesGetResponse?
                "travelAlertsMaintVehiclesGet: onSuccess(): ${Gson().toJson(response)}"

                // A null result posts nothing, and onFailure posts nothing either, so subscribers
                // never hear of failed fetches.
                response?.run {
                    EventBus.getDefault().post(FetchedMaintVehicles(this))
                }
            }

            override fun onFailure(error: String?) {
                "travelAlertsMaintVehiclesGet: onFailure(): ${error}"
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onCancelled() {
            }
        })
    }

    enum class SnowVehicleType {
        Plow,
        Salt
    }
}
