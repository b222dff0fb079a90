/*
 * Keeps the user's vehicles and their trips in memory, syncs them with the remote service and the
 * local trip store (ObjectBox.INSTANCE), and derives the statistics and display values the screens
 * ask for. fetchVehiclesAndTrips is the entry point. It loads vehicles through fetchVehicles,
 * which prunes stored trips of vehicles no longer listed and checks for transponder changes. It
 * then either pages through full history with fetchAllTrips for vehicles not yet marked as loaded,
 * or asks for trips updated since the newest stored update with fetchNewTrips. Both paths wait for
 * every per-vehicle request through a DispatchGroup, reload trips from the store and post a
 * FetchedVehiclesAndTrips event carrying a success or failure code. The vehicle and trip lists,
 * the pagination map and three sets persisted through DataModelManager are shared by every method.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.graphics.Color

import androidx.annotation.VisibleForTesting

import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.messages.FetchedVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.messages.TransponderWarningMessageEvent
import com.mobile.a407.selfserviceandroid.messages.WillFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.model.Vehicle
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateRequest
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateResponse
import com.mobile.a407.selfserviceandroid.services.model.UserVehiclesResponse
import com.mobile.a407.selfserviceandroid.services.model.VehicleTripResponse
import com.mobile.a407.selfserviceandroid.services.model.VehicleTripsResponse
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler
import com.mobile.a407.selfserviceandroid.util.DispatchGroup
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getOfferCode
import com.mobile.a407.selfserviceandroid.vehicles.VehicleModelManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
object PastTripsManager {

    /**
     * Value of highwayUnit that isETRTrip accepts; createTrips drops trips with any other unit.
     */
    private const val HIGHWAY_ETR = 0

    /**
     * Values of Trip.plateTranspInd; the checks in this object compare against the same literals
     * "P" and "T".
     */
    const val TRIP_TYPE_PLATE = "P"
    const val TRIP_TYPE_TRANSPONDER = "T"

    private val TAG = PastTripsManager::class.java.simpleName
    /**
     * In-memory copy of the stored trips, reloaded from the store at the end of each successful
     * fetch.
     */
    var trips: MutableList<Trip> = mutableListOf()
    /**
     * Stops a second fetchAllTrips run from starting while one is in flight; the DispatchGroup
     * completion resets it.
     */
    private var fetchingAllTrips: Boolean = false
    /**
     * fetchVehicles reassigns this to a new list on success, so a list reference taken earlier no
     * longer sees later vehicles.
     */
    var vehicles: MutableList<Vehicle> = mutableListOf()
    /**
     * Paging cursor per vehicle id, kept across fetchAllTrips rounds so each round resumes where
     * the last one stopped; cleared by clearTripData and per vehicle by onVehicleDeleted.
     */
    private val vehiclePaginationData = mutableMapOf<String, VehiclePaginationModel>()

    /**
     * Ids of vehicles whose full trip history has been paged to the end. Loaded from
     * DataModelManager on first access and saved back whenever fetchAllTrips or onVehicleDeleted
     * changes it.
     */
    private val vehiclesLoadedInitialTrips: MutableSet<String> by lazy {
        DataModelManager.loadVehiclesLoadedInitialTrips()
    }

    /**
     * Snapshot of vehicle ids that had a transponder at the last check, read by
     * checkForVehicleTransponderChanges; written to storage only by saveVehiclesForTransponder.
     */
    private val vehiclesWithTransponder: MutableSet<String> by lazy {
        DataModelManager.loadVehiclesWithTransponder()
    }

    /**
     * Counterpart of vehiclesWithTransponder for vehicles with an empty transponder; persisted the
     * same way.
     */
    private val vehiclesWithoutTransponder: MutableSet<String> by lazy {
        DataModelManager.loadVehiclesWithoutTransponder()
    }

    /**
     * Color key to circle drawable, read by getVehicleColorResource; keys missing here resolve to
     * -1 there.
     */
    private val vehicleColorsMap: Map<String, Int> = mapOf(
        "color1" to R.drawable.blue_dark_circle,
        "color2" to R.drawable.orange_circle,
        "color3" to R.drawable.blue_light_circle,
        "color4" to R.drawable.pink_circle,
        "color5" to R.drawable.red_dark_circle,
        "color6" to R.drawable.grey_dark_circle,
        "color7" to R.drawable.green_dark_circle,
        "color8" to R.drawable.brown_circle,
        "color9" to R.drawable.yellow_circle,
        "color10" to R.drawable.grey_light_circle,
        "color11" to R.drawable.black_circle,
        "color12" to R.drawable.white_circle
    )

    /**
     * Posts at most one warning per call: for the first trip read by plate ("P") whose vehicle
     * currently has a transponder. Trips whose pkey matches no vehicle are skipped.
     */
    private fun checkForUnexpectedCameraTrip(trips: List<Trip>) {
        trips.forEach { trip ->
            getVehicle(trip.pkey).let { vehicle ->
                if (trip.plateTranspInd == "P") {
                    vehicle?.let {
                        if (it.hasTransponder()) {
                            val detailMessage = "Unexpected camera trip recorded for ${it.nickName}. Please check your transponder."
                            EventBus.getDefault().post(
                                TransponderWarningMessageEvent(
                                    "notification_unexpected_camera_trip",
                                    detailMessage,
                                    ""
                                )
                            )
                            // forEach is inline, so this return leaves the whole function rather
                            // than the lambda, which stops a second warning when several trips
                            // match.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts response items into Trip objects, keeping only those that pass isETRTrip; a null
     * trips list gives an empty result. Missing fields default to 0 or "", timePeriodCde to -1,
     * and tripTag and plateTranspInd to "U".
     */
    private fun createTrips(responseTrips: VehicleTripsResponse): List<Trip> {
        val tempTrips = mutableListOf<Trip>()

        responseTrips.trips?.forEach { trip ->
            if (isETRTrip(trip)) {
                tempTrips.add(Trip().apply {
                    entryInterchangeId = trip.entryInterchangeId?.toInt() ?: 0
                    exitInterchangeId = trip.exitInterchangeId?.toInt() ?: 0
                    entryInterchangeName = trip.entryInterchangeName ?: ""
                    exitInterchangeName = trip.exitInterchangeName ?: ""
                    entryRtcTs = trip.entryRtcTs?.toLong() ?: 0
                    exitRtcTs = trip.exitRtcTs?.toLong() ?: 0
                    pkey = trip.pkey ?: ""
                    skey = trip.skey ?: ""
                    timePeriodCde = trip.timePeriodCde?.toInt() ?: -1
                    tollDistance = trip.tollDistance?.toDouble() ?: 0.0
                    tollTripAmt = trip.tollTripAmt?.toDouble() ?: 0.0
                    transponderId = trip.transponderId ?: ""
                    // Upper-cased so a lowercase tag still matches the "U" untagged value that
                    // getTripTagCount checks.
                    tripTag = trip.tripTag?.uppercase() ?: "U"
                    tripTs = trip.tripTs?.toLong() ?: 0
                    updateTs = trip.updateTs?.toLong() ?: 0
                    tripDurationMinutes = trip.tripDurationMinutes?.toDouble() ?: 0.0
                    tollTtcAmt = trip.tollTtcAmt?.toDouble() ?: 0.0
                    tollVtcAmt = trip.tollVtcAmt?.toDouble() ?: 0.0
                    ratedClsCde = trip.ratedClsCde ?: ""
                    tripType = trip.tripType ?: ""
                    tripAvgSpeedKph = trip.tripAvgSpeedKph?.toDouble() ?: 0.0
                    plate = trip.plate ?: ""
                    plateTranspInd = trip.plateTranspInd ?: "U"
                    jurisdiction = trip.jurisdiction ?: ""
                    matchHighConfInd = trip.matchHighConfInd ?: ""
                    custPrgmCde = trip.custPrgmCde ?: ""
                    promoShortDesc = trip.promoShortDesc ?: ""
                    promoLongDesc = trip.promoLongDesc ?: ""
                    discountPct = trip.discountPct?.toDouble() ?: 0.0
                    grossKmAmt = trip.grossKmAmt?.toDouble() ?: 0.0
                    netKmAmt = trip.netKmAmt?.toDouble() ?: 0.0
                    tripNote = trip.tripNote ?: ""
                })
            }
        }

        return tempTrips
    }

    /**
     * Each call requests one page for every vehicle not yet fully loaded and inserts each page
     * into the store as it arrives. If any vehicle returns a cursor, the completion calls this
     * method again for the next pages, until every vehicle reaches its last page or a request
     * fails. The in-memory trips list is refreshed only once nothing is left to fetch.
     */
    private fun fetchAllTrips() {
        if (fetchingAllTrips) {
            return
        }

        fetchingAllTrips = true
        initVehiclePaginationData()

        var moreToFetch = false
        var errorOccurred = false
        val dispatchGroup = DispatchGroup {
            // Reset before the recursive call below; otherwise that call would stop at the guard
            // at the top.
            fetchingAllTrips = false

            // On failure the saved cursors remain, so a later call resumes from the last page that
            // succeeded instead of starting over.
            if (errorOccurred) {
                EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips_failure"))

            } else {
                if (moreToFetch) {
                    fetchAllTrips()

                } else {
                    trips.clear()
                    trips.addAll(ObjectBox.INSTANCE.loadTrips())
                    // Runs over every stored trip, so a warning can repeat on each full load as
                    // long as a matching camera trip remains.
                    checkForUnexpectedCameraTrip(trips)
                    EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))
                }
            }
        }

        // Balanced by the leave() after the loop, so the group completes even when no request is made
        dispatchGroup.enter()

        for (vehicle in vehicles) {
            if (!shouldLoadInitialTrips(vehicle.id)) {
                continue
            }

            // Vehicles without a cursor are skipped; initVehiclePaginationData has just created
            // one for every current vehicle.
            vehiclePaginationData[vehicle.id]?.let { paginationData ->
                dispatchGroup.enter()
                getTripsForVehicle(vehicle.id, paginationData,
                    onSuccess = { resp ->
                        val tempTrips = createTrips(resp)
                        if (tempTrips.isNotEmpty()) {
                            ObjectBox.INSTANCE.insertTrips(tempTrips)
                        }

                        val lastEvaluatedIndex = resp.lastEvaluatedIndex
                        if (!lastEvaluatedIndex.isNullOrEmpty()) {
                            // The cursor is written onto the shared map entry, so the recursive
                            // round sends it with its next request for this vehicle.
                            paginationData.lastEvaluatedIndex = lastEvaluatedIndex
                            paginationData.lastEvaluatedTimestamp = resp.lastEvaluatedTimestamp.toString()
                            moreToFetch = true

                        } else {
                            // No cursor means this was the last page. The vehicle is marked done
                            // and persisted so later runs use fetchNewTrips for it.
                            vehiclesLoadedInitialTrips.add(vehicle.id)
                            DataModelManager.saveVehiclesLoadedInitialTrips(vehiclesLoadedInitialTrips)
                        }
                    },
                    onFailure = {
                        errorOccurred = true
                    },
                    onFinish = {
                        dispatchGroup.leave()
                    }
                )
            }
        }

        dispatchGroup.leave()
    }

    /**
     * Incremental sync. For each vehicle it asks for trips after the largest update timestamp
     * stored for that vehicle, collects all results, writes them with updateTrips once every
     * request has finished, then reloads the in-memory list. Its only caller invokes it only when
     * vehicles is non-empty.
     */
    private fun fetchNewTrips() {
        val lastTimestamps = mutableMapOf<String, Long?>()

        for (vehicle in vehicles) {
            // Taken before any request is sent, so every request in this run uses the store state
            // as it was at the start.
            lastTimestamps[vehicle.id] = ObjectBox.INSTANCE.getMaxUpdateTimestamp(vehicle.id)
        }

        var errorOccurred = false

        val tempTrips = mutableListOf<Trip>()

        val dispatchGroup = DispatchGroup {
            if (errorOccurred) {
                EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips_failure"))

            } else {
                if (tempTrips.isNotEmpty()) {
                    ObjectBox.INSTANCE.updateTrips(tempTrips)
                    trips.clear()
                    trips.addAll(ObjectBox.INSTANCE.loadTrips())
                    // Only the newly received trips are checked, so an older camera trip does not
                    // warn again.
                    checkForUnexpectedCameraTrip(tempTrips)

                } else {
                    // With nothing new, the store is read only when memory is empty, as on the
                    // first sync after launch.
                    if (trips.isEmpty()) {
                        trips.addAll(ObjectBox.INSTANCE.loadTrips())
                    }
                }

                EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))
            }
        }

        for (vehicle in vehicles) {
            dispatchGroup.enter()

            getTripsForVehicle(vehicle.id, lastTimestamps[vehicle.id].toString(), { resp ->
                val vehicleTrips = createTrips(resp)
                if (vehicleTrips.isNotEmpty()) {
                    tempTrips.addAll(vehicleTrips)
                }
            }, {
                errorOccurred = true
            }) {
                dispatchGroup.leave()
            }
        }
    }

    /**
     * Exactly 8 weeks before now, not aligned to midnight; at 15:30 today it returns 15:30 eight
     * weeks ago.
     */
    private fun get8WeekOldDate(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, -8)
        return calendar.timeInMillis
    }

    /**
     * Midnight on the 1st of the current month in the default time zone; calling it at 15:30 on
     * the 20th returns 00:00 on the 1st.
     */
    private fun getFirstDayOfCurrentMonth(): Long {
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        calendar[Calendar.DAY_OF_MONTH] = 1

        return calendar.timeInMillis
    }

    /**
     * Adapts the service listener to three lambdas. A null success body becomes an empty
     * VehicleTripsResponse, so createTrips yields an empty list. Both callers leave their
     * DispatchGroup in onFinish.
     */
    private fun getTripsForVehicle(
        vehicleID: String,
        paginationData: VehiclePaginationModel,
        onSuccess: (VehicleTripsResponse) -> Unit,
        onFailure: () -> Unit,
        onFinish: () -> Unit
    ) {

        AWSServicesManager.INSTANCE.usersUserIDVehiclesVehicleIDTripsGet(
            vehicleID,
            paginationData.lastEvaluatedIndex,
            paginationData.lastEvaluatedTimestamp,
            paginationData.beforeTs,
            paginationData.afterTs,
            object : GenericApiListener<VehicleTripsResponse?>() {
                override fun onStart() {}

                override fun onFailure(errorMessage: String?) {
                    onFailure()
                }

                override fun onSuccess(resp: VehicleTripsResponse?) {
                    onSuccess(resp ?: VehicleTripsResponse())
                }
                override fun onFinish() {
                    onFinish()
                }

                override fun onCancelled() {}
            })
    }

    /**
     * Gives each vehicle without a cursor a new one seeded with the current time in milliseconds
     * as a string. Existing entries are kept so paging progress survives between rounds.
     */
    private fun initVehiclePaginationData() {
        val currentTimestamp: String = System.currentTimeMillis().toString()

        for (vehicle in vehicles) {
            if (!vehiclePaginationData.containsKey(vehicle.id)) {
                vehiclePaginationData[vehicle.id] = VehiclePaginationModel(
                    currentTimestamp
                )
            }
        }
    }

    /**
     * True when any vehicle still lacks full history. fetchVehiclesAndTrips then runs only
     * fetchAllTrips, so fully loaded vehicles get no incremental update in that run.
     */
    private fun shouldFetchAllTrips(): Boolean {
        for (vehicle in vehicles) {
            if (shouldLoadInitialTrips(vehicle.id)) {
                return true
            }
        }

        return false
    }

    private fun shouldLoadInitialTrips(vehicleID: String): Boolean {
        return vehiclesLoadedInitialTrips.contains(vehicleID).not()
    }

    /**
     * Plain mean of the per-trip average speeds, not weighted by distance: trips at 100 and 50
     * km/h give 75. An empty list returns 0.0 instead of dividing by zero.
     */
    fun calculateAverageSpeedForMonth(tripsInThisMonth: List<Trip>): Double {
        if (tripsInThisMonth.isEmpty()) return 0.0

        var average = 0.0
        for (trip in tripsInThisMonth) {
            average += trip.tripAvgSpeedKph
        }

        return average / tripsInThisMonth.size
    }

    /**
     * Sum of tollDistance; an empty list gives 0.0.
     */
    fun calculateTotalDistanceForMonth(tripsInThisMonth: List<Trip>): Double {
        return tripsInThisMonth.sumOf {
            it.tollDistance
        }
    }

    /**
     * A mismatch wipes cursors, loaded flags and stored trips, so the next sync pages through full
     * history for every vehicle.
     */
    fun checkDatabaseVersion() {
        // Clear trips if the database version has changed
        if (DataModelManager.getTripObjectBoxVersion() != 3) {
            clearTripData()
            DataModelManager.setTripObjectBoxVersion(3)
        }
    }

    /**
     * Compares each vehicle's current transponder state with the previous snapshot. A vehicle that
     * had one and now has none yields the removed event; the reverse yields the added event.
     * Vehicles in neither set produce no event. The snapshots are then replaced in memory only,
     * which also drops vehicles no longer listed.
     */
    fun checkForVehicleTransponderChanges(vehicles: List<Vehicle>) {
        val vehiclesWithTransponderList = mutableListOf<String>()
        val vehiclesWithoutTransponderList = mutableListOf<String>()

        var eventCode = ""
        // eventCode and vehicleID are overwritten on each match, so only the last change in list
        // order is posted.
        var vehicleID= ""

        for (vehicle in vehicles) {
            val isTransponderEmpty = VehicleModelManager.isEmptyTransponder(vehicle.transponder)

            if (vehiclesWithTransponder.contains(vehicle.id) && isTransponderEmpty) {
                vehicleID = vehicle.id
                eventCode = "notification_transponder_removed_by_owner"

            } else if (vehiclesWithoutTransponder.contains(vehicle.id) && isTransponderEmpty.not()) {
                vehicleID = vehicle.id
                eventCode = "notification_transponder_added_by_owner"
            }

            if (isTransponderEmpty) {
                vehiclesWithoutTransponderList.add(vehicle.id)

            } else {
                vehiclesWithTransponderList.add(vehicle.id)
            }
        }

        vehiclesWithTransponder.clear()
        vehiclesWithTransponder.addAll(vehiclesWithTransponderList)

        vehiclesWithoutTransponder.clear()
        vehiclesWithoutTransponder.addAll(vehiclesWithoutTransponderList)

        if (eventCode.isNotEmpty()) {
            EventBus.getDefault().post(TransponderWarningMessageEvent(eventCode, "", vehicleID))
        }
    }

    /**
     * Resets paging state, loaded flags (in memory and in storage) and stored trips, but not the
     * in-memory trips list or the transponder sets.
     */
    fun clearTripData() {
        vehiclePaginationData.clear()
        vehiclesLoadedInitialTrips.clear()
        DataModelManager.clearVehiclesLoadedInitialTrips()
        ObjectBox.INSTANCE.removeAllTrips()
    }

    /**
     * Clears both transponder snapshots in memory and in storage, so the next check raises no
     * event.
     */
    fun clearVehiclesForTransponder() {
        vehiclesWithTransponder.clear()
        vehiclesWithoutTransponder.clear()

        DataModelManager.clearVehiclesWithTransponder()
        DataModelManager.clearVehiclesWithoutTransponder()
    }

    /**
     * On success, a null or empty response wipes every vehicle and all trip data. Otherwise the
     * vehicles are rebuilt from the response and stored trips of vehicles no longer listed are
     * removed. The transponder check and onSuccess run in both branches.
     */
    fun fetchVehicles(onSuccess: () -> Unit, onFailure: () -> Unit) {
        AWSServicesManager.INSTANCE.getUserVehicles(object : GenericApiListener<UserVehiclesResponse>() {

            override fun onStart() {
            }

            override fun onFailure(errorMessage: String?) {
                onFailure()
            }

            override fun onSuccess(resp: UserVehiclesResponse?) {
                if (resp == null || resp.isEmpty()) {
                    vehicles.clear()
                    trips.clear()
                    clearTripData()

                } else {
                    vehicles = VehicleDataModeler.INSTANCE.generateVehicles(resp)

                    val localTrips = mutableListOf<Trip>()
                    try {
                        localTrips.addAll(ObjectBox.INSTANCE.loadTrips())
                    } catch (_:Exception) {
                        // Stored trips could not be loaded, so drop them
                        clearTripData()
                    }
                    // A trip's pkey holds its vehicle id, so these sets can be compared directly.
                    if (localTrips.isNotEmpty()) {
                        val loadedVehicles = mutableSetOf<String>()
                        localTrips.forEach {
                            loadedVehicles.add(it.pkey)
                        }

                        val existingVins = mutableSetOf<String>()
                        for (vehicle in vehicles) {
                            existingVins.add(vehicle.id)
                        }

                        // Remove trips for vehicles that are no longer in the vehicles list
                        for (vin in loadedVehicles) {
                            if (!existingVins.contains(vin)) {
                                // Here the id is already absent from vehicles, so only the trip,
                                // cursor and loaded-flag cleanup has any effect.
                                onVehicleDeleted(vin)
                            }
                        }
                    }
                }

                checkForVehicleTransponderChanges(vehicles)

                onSuccess()
            }

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    /**
     * Posts WillFetchVehiclesAndTrips first, then always finishes with one FetchedVehiclesAndTrips
     * event. With no vehicles, success is posted without fetching trips; a vehicle fetch failure
     * posts the failure code.
     */
    fun fetchVehiclesAndTrips() {
        EventBus.getDefault().post(WillFetchVehiclesAndTrips())
        fetchVehicles({
            if (vehicles.isEmpty()) {
                EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))

            } else {
                if (shouldFetchAllTrips()) {
                    fetchAllTrips()

                } else {
                    fetchNewTrips()
                }
            }
        }) {
            EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips_failure"))
        }
    }

    fun getAverageSpeed(trip: Trip): String {
        // Rounded up and capped in the label: 42.1 gives "43 km/h", 95.0 gives "95 km/h", 95.1
        // gives "95+ km/h".
        return if (trip.tripAvgSpeedKph > 95) "95+ km/h" else "${kotlin.math.ceil(trip.tripAvgSpeedKph).toInt()} km/h"
    }

    /**
     * Adding to DAY_OF_WEEK moves the date by days, so a Sunday gives the following Saturday at
     * the same time of day.
     */
    fun getDateAfter6Days(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_WEEK, 6)

        return calendar.time
    }

    /**
     * Counts tripType "F" only; "E" and "X" trips are the ones isHalfTrip accepts.
     */
    fun getFullTripCount(): Int {
        return trips.count { it.tripType == "F" }
    }

    /**
     * createTrips stores a missing interchange as 0, so the entry id wins when present, then the
     * exit id, else 0.
     */
    fun getHalfTripInterchangeId(trip: Trip): Int {
        return when {
            trip.entryInterchangeId != 0 -> {
                trip.entryInterchangeId

            }

            trip.exitInterchangeId != 0 -> {
                trip.exitInterchangeId
            }

            else -> 0
        }
    }

    /**
     * Full trips whose exit time falls after the 8-week cutoff, newest first; the entry time is
     * not considered.
     */
    fun getLast8WeeksOfTrips(): List<Trip> {
        val last8WeeksTimestamp = get8WeekOldDate()

        return trips
            .filter { it.tripType == "F" && it.exitRtcTs > last8WeeksTimestamp }
            .sortedByDescending { it.exitRtcTs }
    }

    /**
     * Calendar.SUNDAY is 1, so a Wednesday (4) moves back 3 days, and a Sunday stays put. The time
     * of day is kept.
     */
    fun getLastSundayDate(timestamp: Long): Date {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp

        val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
        val daysToSubtract = dayOfWeek - Calendar.SUNDAY
        cal.add(Calendar.DAY_OF_WEEK, -daysToSubtract)

        return cal.time
    }

    fun getLastSundayDateString(timestamp: Long): String {
        val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Formatted in the default time zone with US digits, for example "20240107"-style
        // eight-digit year-month-day.
        return inputFormat.format(getLastSundayDate(timestamp))
    }

    /**
     * First vehicle with this exact transponder; returns "" when none matches or its plate is
     * null.
     */
    fun getPlateWithTransponder(transponder: String): String {
        val vehicle = vehicles.firstOrNull { it.transponder == transponder }
        return vehicle?.plate ?: return ""
    }

    /**
     * Both counts use getTripsInThisMonth, so only full trips since the 1st are included.
     */
    fun getTotalPlateTripsInThisMonth(): Int {
        return getTripsInThisMonth().count { it.plateTranspInd == "P" }
    }

    fun getTotalTransponderTripsInThisMonth(): Int {
        return getTripsInThisMonth().count { it.plateTranspInd == "T" }
    }

    /**
     * Any other indicator, including the "U" default from createTrips, gives null, so callers must
     * handle a missing icon.
     */
    fun getTransponderPlateImageResource(indicator: String?): Int? {
        return when(indicator) {
            "P" -> R.drawable.icon_camera
            "T" -> R.drawable.icon_transponder_gray
            else -> null
        }
    }

    /**
     * skey holds the trip id, the same key updateTripTagAndNote matches on.
     */
    fun getTrip(tripID: String): Trip? {
        return trips.firstOrNull { it.skey == tripID }
    }

    /**
     * Uses the exit time, or the entry time when the exit time is 0, rendered in US month style;
     * null gives "".
     */
    fun getTripDate(selectedTrip: Trip?): String {
        if (selectedTrip == null) return ""
        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.US)

        return dateFormat.format(Date(getTripTimestamp(selectedTrip)))
    }

    fun getTripNoteCount(): Int {
        return trips.count { !it.tripNote.isNullOrEmpty() }
    }

    /**
     * createTrips defaults a missing tag to "U", so this counts trips carrying a real tag.
     */
    fun getTripTagCount(): Int {
        return trips.count { it.tripTag != "U" }
    }

    /**
     * A trip with only an entry has exitRtcTs 0 and falls back to its entry time; null gives 0.
     */
    fun getTripTimestamp(selectedTrip: Trip?): Long {
        if (selectedTrip == null) return 0

        return if (selectedTrip.exitRtcTs == 0L) {
            selectedTrip.entryRtcTs

        } else {
            selectedTrip.exitRtcTs
        }
    }

    /**
     * Full trips, newest first by exit time or entry time, cut to maxCount. A negative maxCount
     * makes subList throw when any trip exists.
     */
    fun getTripsForDashboard(maxCount: Int): List<Trip> {
        val dashboardTrips = trips
            .filter { it.tripType == "F" }
            .sortedByDescending {
                if (it.exitRtcTs > 0) it.exitRtcTs else it.entryRtcTs
            }
        return if (dashboardTrips.size > maxCount) dashboardTrips.subList(0, maxCount) else dashboardTrips
    }

    fun getTripsInThisMonth(): List<Trip> {
        val firstDayOfCurrentMonth = getFirstDayOfCurrentMonth()
        // Strictly after midnight on the 1st, by exit time only, so a trip exiting exactly at
        // midnight is excluded.
        return trips.filter { it.tripType == "F" && it.exitRtcTs > firstDayOfCurrentMonth }
    }

    fun getVehicle(vehicleID: String?): Vehicle? {
        if (vehicleID == null) return null

        return vehicles.firstOrNull { it.id == vehicleID }
    }

    fun getVehicleByNickname(nickname: String?): Vehicle? {
        if (nickname.isNullOrEmpty()) return null

        return vehicles.firstOrNull { it.nickName == nickname }
    }

    /**
     * Returns -1 for a null, empty or unmapped key.
     */
    fun getVehicleColorResource(color: String?): Int {
        if (color.isNullOrEmpty()) {
            return -1
        }

        return vehicleColorsMap[color] ?: -1
    }

    /**
     * Returns a packed ARGB color from Color.parseColor; null, empty or unknown keys return -1.
     */
    fun getVehicleColorString(color: String?): Int {
        if (color.isNullOrEmpty()) return -1

        return when (color) {
            "color1" -> Color.parseColor("#021886")
            "color2" -> Color.parseColor("#CE7012")
            "color3" -> Color.parseColor("#82B4C5")
            "color4" -> Color.parseColor("#E761AD")
            "color5" -> Color.parseColor("#9A0000")
            "color6" -> Color.parseColor("#535353")
            "color7" -> Color.parseColor("#134a00")
            "color8" -> Color.parseColor("#744b2b")
            "color9" -> Color.parseColor("#f5d106")
            "color10" -> Color.parseColor("#d1d1d1")
            "color11" -> Color.parseColor("#000000")
            "color12" -> Color.parseColor("#FFFFFF")
            else -> -1
        }
    }

    fun getVehicleForPlate(plate: String): Vehicle? {
        // Expects the "plate:jurisdiction" form, so "ABC123:ON" matches plate ABC123 in
        // jurisdiction ON, while a bare "ABC123" matches nothing.
        return vehicles.firstOrNull { plate == "${it.plate}:${it.jurisdiction}" }
    }

    /**
     * "color11", null and unknown keys all fall to the black image.
     */
    fun getVehicleFrontImageForColor(color: String?): Int {
        return when (color) {
            "color1" -> R.drawable.vehicle_front_blue_dark
            "color2" -> R.drawable.vehicle_front_orange
            "color3" -> R.drawable.vehicle_front_blue_light
            "color4" -> R.drawable.vehicle_front_pink
            "color5" -> R.drawable.vehicle_front_red_dark
            "color6" -> R.drawable.vehicle_front_grey_dark
            "color7" -> R.drawable.vehicle_front_green_dark
            "color8" -> R.drawable.vehicle_front_brown
            "color9" -> R.drawable.vehicle_front_yellow
            "color10" -> R.drawable.vehicle_front_grey_light
            "color12" -> R.drawable.vehicle_front_white
            else -> R.drawable.vehicle_front_black
        }
    }

    fun getVehiclesByAccountID(accountID: String): List<Vehicle> {
        return vehicles.filter { it.baccount == accountID }
    }

    fun getVehiclesByExternalAccountID(externalAccountID: String): List<Vehicle> {
        return vehicles.filter { it.externalBaccountId == externalAccountID }
    }

    /**
     * Matches the plate alone, ignoring jurisdiction, unlike vehiclePlateExists.
     */
    fun hasLicencePlate(plate: String): Boolean {
        return vehicles.any { plate == it.plate }
    }

    fun hasNoVehicle(): Boolean = vehicles.isEmpty()

    fun hasVehicles(): Boolean = vehicles.isNotEmpty()

    @VisibleForTesting
    internal fun isETRTrip(trip: VehicleTripResponse): Boolean {
        // A null highwayUnit compares as null, not 0, so those trips are rejected.
        return trip.highwayUnit?.toInt() == HIGHWAY_ETR
    }

    fun isEntryTrip(trip: Trip): Boolean {
        return trip.tripType == "E"
    }

    /**
     * Half trips are tripType "E" or "X", as opposed to "F".
     */
    fun isHalfTrip(trip: Trip): Boolean {
        return trip.tripType == "E" || trip.tripType == "X"
    }

    /**
     * Groups trips by offer code and skips trips with an empty code or no promoShortDesc. Sorting
     * happens first, so each group is newest first. mutableMapOf keeps insertion order, so groups
     * are also ordered by their newest trip.
     */
    fun loadTripsByAppliedOffers(tripList: List<Trip> = trips): Map<String, List<Trip>> {
        val tripsWithOffers = mutableMapOf<String, MutableList<Trip>>()

        tripList.sortedByDescending {
            if (it.exitRtcTs > 0) it.exitRtcTs else it.entryRtcTs
        }.forEach { trip ->
            val offerCode = getOfferCode(trip)

            if (offerCode.isNotEmpty() && !trip.promoShortDesc.isNullOrEmpty()) {
                tripsWithOffers.getOrPut(offerCode) { mutableListOf() }.add(trip)
            }
    }

        return tripsWithOffers
    }

    fun loadTripsByAppliedOffersForThisMonth(): Map<String, List<Trip>> {
        return loadTripsByAppliedOffers(getTripsInThisMonth())
    }

    fun needsTransponder(): Boolean {
        // True if any vehicle's transponder is null, empty or the literal "REMOVED".
        return vehicles.any { it.transponder.isNullOrEmpty() || it.transponder == "REMOVED" }
    }

    /**
     * Updates the snapshots in memory only; saveVehiclesForTransponder writes them to storage.
     */
    fun onRemoveTransponder(vehicleID: String) {
        vehiclesWithTransponder.remove(vehicleID)
        vehiclesWithoutTransponder.add(vehicleID)
    }

    /**
     * Removes every trace of the vehicle: its cursor, its loaded flag (re-saved), its stored and
     * in-memory trips, and the vehicle itself.
     */
    fun onVehicleDeleted(vehicleID: String) {
        vehiclePaginationData.remove(vehicleID)
        vehiclesLoadedInitialTrips.remove(vehicleID)
        DataModelManager.saveVehiclesLoadedInitialTrips(vehiclesLoadedInitialTrips)
        ObjectBox.INSTANCE.removeTripsForVehicle(vehicleID)

        vehicles.removeAll { it.id == vehicleID }
        trips.removeAll { it.pkey == vehicleID }
    }

    fun saveVehiclesForTransponder() {
        DataModelManager.saveVehiclesWithTransponder(vehiclesWithTransponder)
        DataModelManager.saveVehiclesWithoutTransponder(vehiclesWithoutTransponder)
    }

    fun setVehicleNotification(vehicleID: String, notification: Boolean) {
        // Silently does nothing when no vehicle has this id; the change stays in memory.
        vehicles.firstOrNull { it.id == vehicleID }?.notification = notification
    }

    fun setVehicleTransponder(vehicleID: String, transponder: String) {
        // Same lookup as setVehicleNotification; only the in-memory vehicle changes.
        vehicles.firstOrNull { it.id == vehicleID }?.transponder = transponder
    }

    /**
     * Local trips change only after the server accepts the update. Every in-memory trip with this
     * skey and the stored copy get the new tag and note; on failure nothing local changes.
     */
    fun updateTripTagAndNote(
        vehicleID: String,
        tripID: String,
        tripTag: String,
        tripNote: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val tripUpdateReq = TripUpdateRequest().also {
            it.tripTag = tripTag
            it.tripNote = tripNote
        }

        AWSServicesManager.INSTANCE.usersUseridVehiclesVehicleidTripsTripidPut(
            vehicleID,
            tripID,
            tripUpdateReq,
            object : GenericApiListener<TripUpdateResponse>() {

                override fun onStart() {
                }

                override fun onFailure(errorMessage: String?) {
                    onFailure()
                }

                override fun onSuccess(resp: TripUpdateResponse?) {
                    trips.forEach {
                        if (it.skey == tripID) {
                            it.tripTag = tripTag
                            it.tripNote = tripNote
                        }
                    }

                    ObjectBox.INSTANCE.updateTripTagAndNote(tripID, tripTag, tripNote)

                    onSuccess()
                }

                override fun onCancelled() {
                }

                override fun onFinish() {
                }
            })
    }

    fun vehiclePlateExists(plate: String, jurisdiction: String): Boolean {
        // Both plate and jurisdiction must match exactly.
        vehicles.forEach { vehicle ->
            if (vehicle.plate == plate && vehicle.jurisdiction == jurisdiction) {
                return true
            }
        }
        return false
    }

    fun vehicleWithTransponder(transponder: String): Vehicle? {
        return vehicles.firstOrNull { it.transponder == transponder }
    }

    /**
     * Incremental variant that builds a fresh, unsaved cursor holding only afterTs. The !! throws
     * NullPointerException on a null afterTs, but fetchNewTrips passes the result of toString(),
     * which is never null.
     */
    private fun getTripsForVehicle(
        vehicleID: String,
        afterTs: String?,
        onSuccess: (VehicleTripsResponse) -> Unit,
        onFailure: () -> Unit,
        onFinish: () -> Unit
    ) {
        getTripsForVehicle(
            vehicleID,
            VehiclePaginationModel(
                afterTs = afterTs!!
            ),
            onSuccess, onFailure, onFinish
        )
    }

    /**
     * Overload for list rows, delegating to the Trip version; a null item gives 0.
     */
    fun getTripTimestamp(item: TripListItem?): Long {
        if (item == null) return 0

        return getTripTimestamp(item.trip)
    }

}
