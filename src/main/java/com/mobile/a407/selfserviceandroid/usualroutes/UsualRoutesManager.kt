/*
 * A process-wide singleton that sets up Google Places search and an in-memory route generator,
 * turns the user's chosen start and end interchanges into route objects and map routes, and keeps
 * a local cache of the user's saved usual routes in step with the backend. The flow runs as
 * follows: initialize prepares Places and the generator, the caller sets entry and destination,
 * and one of the buildRouteObject methods fills the shared route. Only after that can
 * createUsualRoute or updateUsualRouteLocations read route's toll data. Backend calls go through
 * AWSServicesManager listeners, and the PATCH calls mirror their changes into usualRouteItems only
 * after the server reports success.
 */
package com.mobile.a407.selfserviceandroid.usualroutes

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.model.Interchange
import com.mobile.a407.selfserviceandroid.model.RouteObject
import com.mobile.a407.selfserviceandroid.model.RouteTollObject
import com.mobile.a407.selfserviceandroid.model.UsualRouteDay
import com.mobile.a407.selfserviceandroid.model.UsualRouteTimeOfDay
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.Empty
import com.mobile.a407.selfserviceandroid.services.model.UserRouteIncidentsGetResponse
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponse
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItem
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItemDestLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItemStartLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPatchRequest
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPatchRequestDestLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPatchRequestStartLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostRequest
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostRequestDestLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostRequestStartLocation
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostResponse
import com.mobile.a407.selfserviceandroid.util.RouteGenerator
import com.mobile.a407.selfserviceandroid.util.TollCalculator
import java.math.BigDecimal
import java.util.Date

object UsualRoutesManager {
    /**
     * The user's currently selected start point. It is read by the route builders and copied into
     * the location fields of the create and update requests.
     */
    var entry: RouteSelectionItem? = null
    /**
     * The currently selected end point, used in the same way as entry.
     */
    var destination: RouteSelectionItem? = null
    var usualRouteCreated: Boolean = false
    /**
     * A local cache of the saved usual routes. getUsualRoutes replaces its contents wholesale, and
     * the PATCH success handlers edit matching items in place by routeId.
     */
    var usualRouteItems= mutableListOf<UserRoutesGetResponseItem>()
    /**
     * Activities registered so that finishActivities can close them together. addActivity keeps
     * out duplicates.
     */
    private val activities = mutableListOf<Activity>()
    /**
     * Stays null until initGooglePlaces runs, and initialize uses that null to decide whether
     * setup is still needed. The Places lookups do nothing while it is null.
     */
    private var placesClient: PlacesClient? = null
    /**
     * A lateinit field set in initGooglePlaces. findAutocompletePredictions throws
     * UninitializedPropertyAccessException if it is called before initialize.
     */
    private lateinit var locationBounds: RectangularBounds
    /**
     * The route most recently built by buildRouteObject or buildRouteObjectAndMap.
     * createUsualRoute and updateUsualRouteLocations read its first toll entry, so one of those
     * builders must run first.
     */
    private lateinit var route: RouteObject
    private lateinit var routeGenerator: RouteGenerator
    /**
     * Map data generated once, for the date on which initialize ran. Every later generateRoute
     * call reuses it, so it is not refreshed if the process outlives that date.
     */
    private lateinit var genMapData: Map<String, Any?>

    private fun initGooglePlaces(context: Context)
    {
        // Places must be initialized with the API key before createClient is called.
        Places.initialize(context, AppConstants.googleApiKey)
        placesClient = Places.createClient(context)

        val ncBounds = LatLng(43.144209, -80.106812)
        val northEasternBounds = LatLng(44.137993, -78.623657)

        // Builds a rectangle from the two corner coordinates above. It is used only as a location
        // bias, so autocomplete results outside it can still appear.
        locationBounds = RectangularBounds.newInstance(ncBounds, northEasternBounds)
    }

    private fun initRouteGenerator(){

        // Relies on DataModelManager already holding map and zone data. The unchecked casts throw
        // if the fixed key or the "zones" entry is missing or has another shape.
        val data = DataModelManager
        val mapData = data.mapData
        val blanketsPlaceholderKey = "2023-04-01"
        val mapDataForBlankets =  mapData[blanketsPlaceholderKey] as Map<String, Any>
        val zoneData = data.zoneData
        val zones = zoneData["zones"] as Map<String, Map<String, Map<String, Any>>>
        routeGenerator = RouteGenerator(mapDataForBlankets, zones)

        // Generate the map data for the current date
        val date = TollCalculator.INSTANCE.stringForRateDate(Date())
        genMapData = routeGenerator.generateMapData(date)
    }

    /**
     * Copies a successful location PATCH into the cached item with the same routeId. If no cached
     * item matches, nothing changes. New location objects are built because the request and
     * response use different model types.
     */
    private fun updateUsualRouteItemLocations(routeID: String, request: UserRoutesPatchRequest) {
        val item = usualRouteItems.firstOrNull { it.routeId == routeID }
        if (item != null) {
            val startLocation = UserRoutesGetResponseItemStartLocation().apply {
                this.locationName = request.startLocation.locationName
                this.locationId = request.startLocation.locationId
            }
            item.startLocation = startLocation

            val destLocation = UserRoutesGetResponseItemDestLocation().apply {
                this.locationName = request.destLocation.locationName
                this.locationId = request.destLocation.locationId
            }
            item.destLocation = destLocation

            item.entryId = request.entryId
            item.exitId = request.exitId
        }
    }

    /**
     * Copies the time slot and weekday codes from a successful time PATCH into the matching cached
     * item, and does nothing if the routeId is not cached.
     */
    private fun updateUsualRouteItemTimes(routeID: String, request: UserRoutesPatchRequest) {
        val item = usualRouteItems.firstOrNull { it.routeId == routeID }
        if (item != null) {
            item.timeSlot = request.timeSlot
            item.weekDays = request.weekDays

        }
    }

    /**
     * Skips activities that are already registered, so finishActivities calls finish at most once
     * per activity.
     */
    fun addActivity(activity: Activity) {
        if (activities.contains(activity)) {
            return
        }

        activities.add(activity)
    }

    fun allLocationsAre407(): Boolean {
        // Elvis binds tighter than &&, so a null entry or destination counts as false and the
        // result is true only when both are 407 locations.
        return entry?.is407Location ?: false && destination?.is407Location ?: false
    }

    /**
     * Needs initialize to have run, for routeGenerator and genMapData. Both selections must have
     * numeric place_id values, because toInt throws on other strings. A missing selection is
     * passed as -1.
     */
    fun buildRouteMap(): Map<*, *> {
        val originId = entry?.place_id?.toInt() ?: -1
        val destinationId = destination?.place_id?.toInt() ?: -1
        return routeGenerator.generateRoute(genMapData, originId, destinationId)
    }

    /**
     * Rebuilds the shared route from entry and destination. Path direction follows the numeric
     * order of the ids: for example, entry "3" and destination "10" give 3 < 10, which selects
     * "r_coordinates". Equal ids or a higher entry id select "l_coordinates".
     */
    fun buildRouteObject() {
        route = RouteObject()
        route.uses407 = true
        route.routeDescription = "407 ETR"
        val data = DataModelManager
        val coordinates = data.parallelCoordinatesBetweenLocations(entry?.place_id, destination?.place_id, true)
        // Elvis binds tighter than <, so each side falls back to -1 on its own before the
        // comparison.
        val direction: String = if (entry?.place_id?.toInt() ?: -1 < destination?.place_id?.toInt() ?: -1) "r_coordinates" else "l_coordinates"
        coordinates[direction]?.let { route.pathCoordinates.addAll(it) }
        val tollData = RouteTollObject()
        tollData.startInterchange = Interchange(entry)
        tollData.endInterchange = Interchange(destination)
        tollData.distanceTo407 = 0.0
        route.tollData.add(tollData)
        // Missing coordinates fall back to 0,0 so the route's start and end locations are never
        // null.
        route.startLocation = entry?.latLng ?: LatLng(0.0, 0.0)
        route.destLocation = destination?.latLng ?: LatLng(0.0, 0.0)
    }

    /**
     * Does the same work as buildRouteObject, but takes the interchanges directly instead of the
     * shared selections. It also resets trafficIncidents and returns the generated map route. Both
     * place_id values must parse as Int.
     */
    fun buildRouteObjectAndMap(originInterchange: RouteSelectionItem, destinationInterchange: RouteSelectionItem): Map<*, *> {
        route = RouteObject()
        route.uses407 = true
        val tollData = RouteTollObject()
        tollData.startInterchange = Interchange(originInterchange)
        tollData.endInterchange = Interchange(destinationInterchange)
        tollData.distanceTo407 = 0.0
        route.trafficIncidents = ArrayList()
        route.routeDescription = "407 ETR"
        val data = DataModelManager
        val coordinates = data.parallelCoordinatesBetweenLocations(originInterchange.place_id, destinationInterchange.place_id, true)
        val originId = originInterchange.place_id.toInt()
        val destinationId = destinationInterchange.place_id.toInt()
        val direction: String = if (originId < destinationId) "r_coordinates" else "l_coordinates"
        coordinates[direction]?.let { route.pathCoordinates.addAll(it) }
        route.tollData.add(tollData)
        route.startLocation = originInterchange.latLng
        route.destLocation = destinationInterchange.latLng

        // Generate the route on the map data prepared at initialization
        return routeGenerator.generateRoute(genMapData, originId, destinationId)
    }

    /**
     * Builds a standalone RouteObject for a saved route and leaves the shared route untouched. If
     * either interchange id is null, it returns a blank RouteObject with no id, path or toll data.
     */
    fun createRouteObject(usualRoute: UserRoutesGetResponseItem): RouteObject {
        val origin = usualRoute.entryId
        val destination = usualRoute.exitId
        if (origin == null || destination == null) {
            return RouteObject()
        }
        val newRoute = RouteObject()
        newRoute.id = usualRoute.routeId
        val data = DataModelManager
        val coordinates = data.parallelCoordinatesBetweenLocations(origin.toString(), destination.toString(), true)
        var routeDirection = DataModelManager.TravelDirection.Eastbound
        // Sets direction by comparing ids. For example, entry 5 and exit 12 give Eastbound and
        // "r_coordinates", while 12 to 5, or equal ids, give Westbound and "l_coordinates".
        if (origin < destination) {
            routeDirection = DataModelManager.TravelDirection.Eastbound
        } else {
            routeDirection = DataModelManager.TravelDirection.Westbound
        }
        val coords = if (routeDirection == DataModelManager.TravelDirection.Eastbound) {
            coordinates["r_coordinates"]
        } else {
            coordinates["l_coordinates"]
        }
        coords?.let { newRoute.pathCoordinates.addAll(it) }
        // Static alerts are matched against the path just added, so this call must come after
        // pathCoordinates is filled.
        newRoute.trafficIncidents407 = EventModelManager.INSTANCE.getStaticAlertsForRoute(newRoute.pathCoordinates, routeDirection).toList()

        val tollData = RouteTollObject()
        tollData.startInterchange = Interchange(data.getLocation(origin.toString()))
        tollData.endInterchange = Interchange(data.getLocation(destination.toString()))
        tollData.distanceTo407 = 0.0
        newRoute.tollData.add(tollData)
        newRoute.startLocation = data.getLocationCoordinate(origin.toString()) ?: LatLng(0.0, 0.0)
        newRoute.destLocation = data.getLocationCoordinate(destination.toString()) ?: LatLng(0.0, 0.0)
        return newRoute
    }

    /**
     * Requires a prior build call, because route is lateinit. Entry and exit ids come from route's
     * first toll entry, while the location ids and names come from the entry and destination
     * selections. If route has no toll data, the ids are left unset. On failure, the callback
     * receives AWSServicesManager's last httpStatus.
     */
    fun createUsualRoute(timeOfDayEnum: UsualRouteTimeOfDay, dayEnum: UsualRouteDay, onSuccess: () -> Unit, onFailure: (status: Int) -> Unit) {
        val request = UserRoutesPostRequest()
        if (route.tollData.isNotEmpty()) {
            request.entryId = BigDecimal(route.tollData[0].startInterchange.id)
            request.exitId = BigDecimal(route.tollData[0].endInterchange.id)
        }
        request.timeSlot = getTimeSlotString(timeOfDayEnum)
        request.weekDays = getWeekDayString(dayEnum)
        val startLocation = UserRoutesPostRequestStartLocation()
        startLocation.locationId = entry?.place_id
        startLocation.locationName = entry?.name
        request.startLocation = startLocation
        val destLocation = UserRoutesPostRequestDestLocation()
        destLocation.locationId = destination?.place_id
        destLocation.locationName = destination?.name
        request.destLocation = destLocation
        println("createUsualRoute: request = ${Gson().toJson(request)}")
        // The success handler does not touch usualRouteItems, so the new route appears in the
        // cache only after the next getUsualRoutes.
        AWSServicesManager.INSTANCE.usersUseridRoutesPost(request, object : GenericApiListener<UserRoutesPostResponse>() {
            override fun onSuccess(data: UserRoutesPostResponse?) {
                onSuccess.invoke()
            }

            override fun onFailure(errorResponse: String?) {
                println("usersUseridRoutesPost: onFailure: response = $errorResponse")
                onFailure.invoke(AWSServicesManager.INSTANCE.httpStatus)
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    /**
     * Sends the DELETE and reports only success or failure. The cached usualRouteItems are not
     * changed here.
     */
    fun deleteUsualRoute(routeID: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        println("deleteUsualRoute: routeID = $routeID")
        AWSServicesManager.INSTANCE.usersUseridRoutesRouteidDelete(routeID, object : GenericApiListener<Any>() {
            override fun onSuccess(data: Any?) {
                onSuccess.invoke()
            }

            override fun onFailure(errorResponse: String?) {
                println("usersUseridRoutesRouteidDelete: onFailure: response = $errorResponse")
                onFailure.invoke()
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    fun fetchPlace(placeId: String, onSuccess: (place: Place) -> Unit) {
        // Requests only the LAT_LNG field, so other Place properties in the response are not
        // populated.
        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))
        // If placesClient is null, or the fetch fails, onSuccess is never called. Only
        // ApiException failures are logged.
        placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
            onSuccess.invoke(response.place)
        }?.addOnFailureListener { exception ->
            if (exception is ApiException) {
                println("Place not found: ${exception.statusCode}")
            }
        }
    }

    fun findAutocompletePredictions(query: String, onSuccess: (list: List<AutocompletePrediction>) -> Unit) {
        // A fresh session token is created on every call, so each query is its own Places session.
        val token = AutocompleteSessionToken.newInstance()
        // The request is biased toward locationBounds and restricted to the country code "ca".
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(locationBounds).setCountry("ca")
            .setSessionToken(token)
            .setQuery(query)
            .build()
        placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
            onSuccess.invoke(response.autocompletePredictions)
        }?.addOnFailureListener { exception ->
            if (exception is ApiException) {
                println("Place not found: ${exception.statusCode}")
            }
        }
    }

    /**
     * Finishes every registered activity, then clears the list so that finished activities are not
     * kept and are not finished again.
     */
    fun finishActivities() {
        if (activities.isEmpty()){
            return
        }

        for (activity in activities) {
            activity.finish()
        }

        activities.clear()
    }

    fun getCachedUsualRoutes(callback: () -> Unit) {
        // The callback fires whether the fetch succeeds or fails
        if (usualRouteItems.isEmpty()){
            // The success callback discards the response, because the data is read afterwards from
            // usualRouteItems.
            getUsualRoutes({ callback.invoke() }, callback)
        }
        else {
            callback.invoke() // Items are already cached
        }
    }

    /**
     * A numeric id is treated as a local interchange: its name and town come from validLocations,
     * and its coordinates come from getLocation. Any other id is treated as a Places id. That path
     * fetches coordinates asynchronously, falls back to 0.0 for missing values, and marks the item
     * as not a 407 location.
     */
    fun getRouteSelectionItem(locationId: String, locationName: String, onSuccess: (routeSelectionItem: RouteSelectionItem) -> Unit) {
        val intLocationId = locationId.toIntOrNull()
        if (intLocationId != null) {
            val interchange = DataModelManager.validLocations(false).firstOrNull { it.id == locationId }
            val location = DataModelManager.getLocation(locationId)
            val name = interchange?.name ?: ""
            val town = interchange?.town ?: ""
            // The cast to Double assumes getLocation returned a map with numeric "lat" and "lng"
            // for this id.
            val lat = location?.get("lat") as Double
            val lng = location.get("lng") as Double
            onSuccess.invoke(RouteSelectionItem(name, town, locationId, lat, lng))
        }
        else {
            // The callback fires only if the Places fetch succeeds, as described in fetchPlace.
            fetchPlace(locationId) { place ->
                val lat = place.latLng?.latitude ?: 0.0
                val lng = place.latLng?.longitude ?: 0.0
                onSuccess.invoke(RouteSelectionItem(locationName, "", locationId, lat, lng, is407Location = false))
            }
        }
    }

    @VisibleForTesting
    internal fun getTimeSlotString(timeSlot: UsualRouteTimeOfDay): String {
        return when (timeSlot) {
            UsualRouteTimeOfDay.Morning -> {
                "time1"
            }
            UsualRouteTimeOfDay.Midday -> {
                "time2"
            }
            UsualRouteTimeOfDay.Afternoon -> {
                "time3"
            }
            UsualRouteTimeOfDay.Overnight -> {
                "time4"
            }
            UsualRouteTimeOfDay.Anytime -> {
                "time5"
            }
            else -> { "" }
        }
    }

    fun getTimeSlotDescription(timeSlot: UsualRouteTimeOfDay): String {
        // Goes through the backend code. For example, Morning becomes "time1", which becomes
        // "Morning Commute".
        return getTimeSlotDescription(getTimeSlotString(timeSlot))
    }

    /**
     * Reverses getTimeSlotString for codes received from the backend. An unknown code yields an
     * empty string.
     */
    fun getTimeSlotDescription(timeString: String): String {
        return when (timeString) {
            "time1" -> {
                "Morning Commute"
            }
            "time2" -> {
                "Mid Day"
            }
            "time3" -> {
                "Afternoon Commute"
            }
            "time4" -> {
                "Overnight"
            }
            "time5" -> {
                "Anytime"
            }
            else -> { "" }
        }
    }

    fun getUsualRouteIncidents(routeID: String, callback: (response: UserRouteIncidentsGetResponse?) -> Unit) {
        // The callback receives null on failure, so callers cannot tell a failed request from an
        // empty successful response.
        AWSServicesManager.INSTANCE.usersUseridRoutesRouteidIncidentsGet(routeID, "30", object : GenericApiListener<UserRouteIncidentsGetResponse>() {
            override fun onSuccess(data: UserRouteIncidentsGetResponse?) {
                callback.invoke(data)
            }

            override fun onFailure(errorResponse: String?) {
                println("getUsualRouteIncidents: Failure: $errorResponse")
                callback.invoke(null)
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    /**
     * On success, the cache is replaced only when the response is non-null. A null response leaves
     * usualRouteItems unchanged but still invokes onSuccess.
     */
    fun getUsualRoutes(onSuccess: (response: UserRoutesGetResponse?) -> Unit, onFailure: () -> Unit) {
        AWSServicesManager.INSTANCE.usersUseridRoutesGet(object : GenericApiListener<UserRoutesGetResponse>() {
            override fun onSuccess(data: UserRoutesGetResponse?) {
                val list: UserRoutesGetResponse? = data
                println("usersUseridRoutesGet: onSuccess: response = ${Gson().toJson(list)}")
                if (list != null) {
                    // Clearing before refilling means a server-side deletion also disappears from
                    // the local cache.
                    usualRouteItems.clear()
                    for (item in list) {
                        usualRouteItems.add(item!!)
                    }
                }
                onSuccess.invoke(data)
            }

            override fun onFailure(errorResponse: String?) {
                println("usersUseridRoutesGet: onFailure: response = $errorResponse")
                onFailure.invoke()
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    @VisibleForTesting
    internal fun getWeekDayString(weekDay: UsualRouteDay): String {
        return when (weekDay) {
            UsualRouteDay.Weekday -> {
                "days1"
            }
            UsualRouteDay.Weekend -> {
                "days2"
            }
            UsualRouteDay.Everyday -> {
                "days3"
            }
            else -> { "" }
        }
    }

    fun getWeekDayDescription(weekDay: UsualRouteDay): String {
        // Round-trips through the backend code. For example, Weekend becomes "days2", which
        // becomes "Weekends".
        return getWeekDayDescription(getWeekDayString(weekDay))
    }

    fun getWeekDayDescription(dayString: String): String {
        return when (dayString) {
            "days1" -> {
                "Weekdays"
            }
            "days2" -> {
                "Weekends"
            }
            "days3" -> {
                "Everyday"
            }
            else -> { "" }
        }
    }

    fun initialize(context: Context) {
        // Setup runs once per process, and a non-null placesClient signals that it has already
        // happened.
        if (placesClient != null) {
            return
        }

        // Places setup must come first, because initRouteGenerator does not depend on it but the
        // early-return guard above does.
        initGooglePlaces(context)
        initRouteGenerator()
    }

    fun is407Location(item: RouteSelectionItem?): Boolean {
        return item?.is407Location ?: false
    }

    /**
     * Sends the same location fields as createUsualRoute, but as a PATCH to an existing route. It
     * requires a prior build call so route is initialized.
     */
    fun updateUsualRouteLocations(routeID: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val request = UserRoutesPatchRequest()
        if (route.tollData.isNotEmpty()) {
            request.entryId = BigDecimal(route.tollData[0].startInterchange.id)
            request.exitId = BigDecimal(route.tollData[0].endInterchange.id)
        }
        val startLocation = UserRoutesPatchRequestStartLocation()
        startLocation.locationId = entry?.place_id
        startLocation.locationName = entry?.name
        request.startLocation = startLocation
        val destLocation = UserRoutesPatchRequestDestLocation()
        destLocation.locationId = destination?.place_id
        destLocation.locationName = destination?.name
        request.destLocation = destLocation
        println("updateUsualRouteLocations: request = ${Gson().toJson(request)}")
        AWSServicesManager.INSTANCE.usersUseridRoutesRouteidPatch(routeID, request, object : GenericApiListener<Empty>() {
            override fun onSuccess(data: Empty?) {
                // The cache is updated from the sent request, not from the response, and only
                // after the server accepts it.
                updateUsualRouteItemLocations(routeID, request)
                onSuccess.invoke()
            }

            override fun onFailure(errorResponse: String?) {
                println("usersUseridRoutesRouteidPatch: onFailure: response = $errorResponse")
                onFailure.invoke()
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }

    /**
     * The PATCH carries only timeSlot and weekDays. The location fields are left unset, so
     * updateUsualRouteItemTimes touches only those two cached values.
     */
    fun updateUsualRouteTime(routeID: String, timeOfDayEnum: UsualRouteTimeOfDay, dayEnum: UsualRouteDay, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val request = UserRoutesPatchRequest()
        request.timeSlot = getTimeSlotString(timeOfDayEnum)
        request.weekDays = getWeekDayString(dayEnum)
        println("updateUsualRouteTime: request = ${Gson().toJson(request)}")
        AWSServicesManager.INSTANCE.usersUseridRoutesRouteidPatch(routeID, request, object : GenericApiListener<Empty>() {
            override fun onSuccess(data: Empty?) {
                updateUsualRouteItemTimes(routeID, request)
                onSuccess.invoke()
            }

            override fun onFailure(errorResponse: String?) {
                println("usersUseridRoutesRouteidPatch: onFailure: response = $errorResponse")
                onFailure.invoke()
            }

            override fun onStart() {}

            override fun onFinish() {}

            override fun onCancelled() {}
        })
    }
}
