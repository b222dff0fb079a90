/*
 * Holds highway location and route data parsed from bundled JSON assets and keeps app settings in
 * a private SharedPreferences file, all as shared state in one singleton. init must run before
 * anything else: it opens the preferences, gets the Cryptography instance and fills the location,
 * zone, map, town, detail and ID-mapping fields, which most other members read without further
 * checks. Interchange lookups build on validLocations, which reads the shared locations map. Route
 * drawing feeds mapData and zoneData to RouteGenerator, then joins per-segment polylines from
 * hwyDetailData, and parallelCoordinatesBetweenLocations offsets that result. The account number
 * and cached device locations pass through Cryptography; every other setting is stored as plain
 * text.
 */
package com.mobile.a407.selfserviceandroid.model

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.a407.selfserviceandroid.Cryptography
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.services.model.DeviceLocationPostRequestCoordsItem
import com.mobile.a407.selfserviceandroid.util.RouteGenerator
import com.mobile.a407.selfserviceandroid.util.TollCalculator
import com.mobile.a407.selfserviceandroid.util.Util
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

object DataModelManager {
  /**
   * Keys into the SETTINGS_NAME preferences file; renaming one leaves any value already stored
   * under the old key unreachable.
   */
  private const val DEFAULTS_ACCOUNT_NUMBER = "account_number"
  private const val SETTINGS_NAME = "default_settings"
  private const val SETTINGS_USER_PROFILE = "user_profile"
  private const val STARTED_USING_DATE = "started_using_date"
  private const val DEVICE_ARN = "device_arn"
  private const val ADD_ACCOUNT_MESSAGE = "add_account_push_message"
  private const val ADD_ACCOUNT_EXTERNAL_BACCOUNT_ID = "add_account_external_baccount_id"
  private const val SETTINGS_STORED_LOCATIONS = "stored_locations"
  private const val VEHICLES_LOADED_INITIAL_TRIPS = "vehicles_loaded_initial_trips"
  private const val VEHICLES_WITH_TRANSPONDER = "vehicles_with_transponder"
  private const val VEHICLES_WITHOUT_TRANSPONDER = "vehicles_without_transponder"
  private const val TRIP_OBJECT_BOX_VERSION = "trip_object_box_version"
  private const val CURRENT_MOTOR_ASSIST_ID = "current_motor_assist_id"

  private val TAG = DataModelManager::class.java.name
  /**
   * Resolved when the object is first touched, so AuthServiceLocator must be ready before any
   * member of DataModelManager is used.
   */
  private val authManager: AppAuthProvider = AuthServiceLocator.INSTANCE.getAuthorizer()

  /**
   * Location ID string to Gson-parsed location map, set only by initLocationAndMapData. Entries
   * are edited in place (short_name, id, and the Highway 418 lat/lng), so every caller shares the
   * same map objects.
   */
  private lateinit var locations: Map<*, *>

  /**
   * The whole zone asset as an untyped map; only its "zones" entry is read here.
   */
  lateinit var zoneData: Map<*, *>
  /**
   * The whole map asset keyed by data version; coordinatesBetweenLocations reads the same version
   * key as initLocationAndMapData.
   */
  lateinit var mapData: Map<*, *>
  /**
   * Location ID to town name, read by validLocations; a missing entry or a null map gives an empty
   * town.
   */
  private var locationTownData: Map<String, String>? = null
  /**
   * Location ID to replacement ID, used by getLocationWithMappedID and, on request, by
   * coordinatesBetweenLocations.
   */
  private var locationIDMapping: Map<String, String>? = null
  /**
   * Polyline points per highway segment, keyed "fromID-toID"; a segment may be stored in only one
   * direction.
   */
  private var hwyDetailData: Map<String, List<Coordinate>>? = null
  private var locationsForRouting: Map<String, Map<String, Map<String, Double>>>? = null

  private lateinit var sharedPreferences: SharedPreferences
  /**
   * Null until init runs; the !! uses on it sit inside try blocks, so before init the encrypted
   * values read as "" and are not written.
   */
  private var cryptography: Cryptography? = null
  private val gson = Gson()

  private var lastOpenedDate: Long = 0
  /**
   * Held in memory only and reset to "" by initPushMessageID; hasPushMessageID tests it for
   * emptiness.
   */
  var pushMessageID: String = ""

  @Keep
  class Coordinate {
    var lat: Float = 0f
    var lng: Float = 0f
  }

  enum class TravelDirection {
    None,
    Eastbound,
    Westbound,
  }

  /**
   * Reads the asset with a single read into a buffer sized by available(). Returns null when that
   * read yields no bytes or when opening or reading throws IOException.
   */
  private fun loadStringFromAsset(
    fileName: String,
    context: Context,
  ): String? {
    var jsonString: String? = null
    try {
      context.assets.open(fileName).use { inputStream ->
        val size = inputStream.available()
        val buffer = ByteArray(size)
        if (inputStream.read(buffer) > 0) {
          jsonString = String(buffer, StandardCharsets.UTF_8)
        }
      }
    } catch (ioException: IOException) {
      // The exception text is thrown away, so a missing asset simply gives a null result.
      ioException.toString()
    }
    return jsonString
  }

  /**
   * Takes the entry under the fixed version key, keeps its "locations" map and adds a short_name
   * to each location. If that key is absent, locations stays uninitialized and later reads of it
   * throw, although mapData is still stored.
   */
  @VisibleForTesting
  internal fun initLocationAndMapData(mapDataText: String?) {
    val mapData = gson.fromJson(mapDataText, Map::class.java)
    // A null text makes Gson return null, so this !! throws.
    val entry = mapData!!["2023-04-01"] as Map<*, *>?
    if (entry != null) {
      // The cast is non-null, so an entry without "locations" throws here.
      val locations = entry["locations"] as Map<*, *>
      this.locations = locations
      // Only values inside each location map change, not the keys of the outer map, so editing
      // while iterating is allowed.
      for (id in this.locations.keys) {
        @Suppress("UNCHECKED_CAST")
        val location = locations[id] as MutableMap<String, Any?>?
        if (location != null) {
          // name may be null; the short name is whatever Util.createLocationShortName returns for
          // it.
          val name = location["name"] as String?
          location["short_name"] = Util.createLocationShortName(name)

          // manually set the lat and lng on 418
          if (name == "Highway 418") {
            @Suppress("UNCHECKED_CAST")
            val location418 = this.locations[id] as MutableMap<String, Any?>?
            location418?.set("lat", 43.969881)
            location418?.set("lng", -78.772186)
          }
        }
      }
    }
    this.mapData = mapData
  }

  @VisibleForTesting
  internal fun initLocationIDMapping(locationIDMappingText: String?) {
    // A null text leaves locationIDMapping null, and getLocationWithMappedID then throws on its
    // !!.
    locationIDMapping = gson.fromJson(locationIDMappingText, object : TypeToken<Map<String, String>>() {}.type)
  }

  fun clearAccountNumber() {
    // Every clear, save and remove here uses apply(), which updates the in-memory preferences at
    // once and writes to disk in the background.
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(DEFAULTS_ACCOUNT_NUMBER)
    editor.apply()
  }

  fun clearAddAccountExternalId() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(ADD_ACCOUNT_EXTERNAL_BACCOUNT_ID)
    editor.apply()
  }

  fun clearAddAccountMessage() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(ADD_ACCOUNT_MESSAGE)
    editor.apply()
  }

  fun clearCachedLocations() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    // Writes an empty, unencrypted string rather than removing the key, so the next
    // getStoredLocations passes "" to decryptData.
    editor.putString(SETTINGS_STORED_LOCATIONS, "")
    editor.apply()
  }

  fun clearVehiclesLoadedInitialTrips() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(VEHICLES_LOADED_INITIAL_TRIPS)
    editor.apply()
  }

  fun clearVehiclesWithTransponder() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(VEHICLES_WITH_TRANSPONDER)
    editor.apply()
  }

  fun clearVehiclesWithoutTransponder() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(VEHICLES_WITHOUT_TRANSPONDER)
    editor.apply()
  }

  /**
   * Linear scan over validLocations(true) using Location.distanceBetween in metres. Only a
   * strictly smaller distance replaces the current best, so on a tie the lowest ID wins. A null
   * position or an empty list returns a blank Interchange().
   */
  fun closestInterchangeToLocation(c: LatLng?): Interchange {
    if (c == null) {
      return Interchange()
    }
    var distance = Float.MAX_VALUE
    var closestInterchange = Interchange()
    for (interchange in validLocations(true)) {
      val location = getLocation(interchange.id)
      val resultArr = FloatArray(1)
      Location.distanceBetween(
        c.latitude,
        c.longitude,
        location!!["lat"].toString().toDouble(),
        location["lng"].toString().toDouble(),
        resultArr,
      )
      if (resultArr[0] < distance) {
        distance = resultArr[0]
        closestInterchange = interchange
      }
    }

    return closestInterchange
  }

  /**
   * Same scan as the one-argument overload, with the supplemental filter passed through and
   * partial-access interchanges optionally skipped.
   */
  fun closestInterchangeToLocation(
    c: LatLng?,
    includeSupplemental: Boolean,
    includePartialAccess: Boolean
  ): Interchange {
    if (c == null) {
      return Interchange()
    }
    var distance = Float.MAX_VALUE
    var closestInterchange = Interchange()
    for (interchange in validLocations(includeSupplemental)) {
      // Partial access is detected only by "partial" appearing anywhere in the note, compared in
      // lower case with Locale.US so the result does not depend on the device locale.
      if (!includePartialAccess &&
        interchange.note.lowercase(Locale.US).contains("partial")
      ) {
        continue
      }
      val location = getLocation(interchange.id)
      val resultArr = FloatArray(1)
      Location.distanceBetween(
        c.latitude,
        c.longitude,
        location!!["lat"].toString().toDouble(),
        location["lng"].toString().toDouble(),
        resultArr,
      )
      if (resultArr[0] < distance) {
        distance = resultArr[0]
        closestInterchange = interchange
      }
    }

    return closestInterchange
  }

  /**
   * Asks RouteGenerator for the ordered route points between two locations, then appends the
   * stored polyline for each consecutive pair. Example: points 5, 6, 7 look up "5-6" and "6-7"; if
   * only "7-6" exists, its points are added in reverse. A pair with neither key adds nothing. With
   * includeStartAndEndCoord, every route point's own coordinate is added before its segment,
   * giving loc5, 5-6 points, loc6, 6-7 points, loc7.
   */
  fun coordinatesBetweenLocations(
    entryID: String?,
    exitID: String?,
    applyLocationIDMapping: Boolean = false,
    includeStartAndEndCoord: Boolean = false,
  ): List<LatLng> {
    // toInt throws NumberFormatException on empty or non-numeric IDs; a null ID becomes -1 when
    // the route is requested.
    var newEntryID = entryID?.toInt()
    var newExitID = exitID?.toInt()
    val coordinates = mutableListOf<LatLng>()
    if (applyLocationIDMapping) {
      // The mapping is looked up with the original string IDs, not with the parsed ints.
      if (locationIDMapping != null && locationIDMapping!!.containsKey(entryID)) {
        newEntryID = locationIDMapping!![entryID]?.toInt()
      }
      if (locationIDMapping != null && locationIDMapping!!.containsKey(exitID)) {
        newExitID = locationIDMapping!![exitID]?.toInt()
      }
    }
    @Suppress("UNCHECKED_CAST")
    val mapData = this.mapData["2023-04-01"] as Map<String, Any>
    @Suppress("UNCHECKED_CAST")
    val zones = zoneData["zones"] as Map<String, Map<String, Map<String, Any>>>
    // A new generator is built on every call from the shared map and zone data.
    val rg = RouteGenerator(mapData, zones)
    // The map version is chosen from the rate date for the current time, so the same IDs can route
    // differently as that date changes.
    val mVersion = rg.generateMapData(TollCalculator.INSTANCE.stringForRateDate(Date()))
    val route = rg.generateRoute(mVersion, newEntryID ?: -1, newExitID ?: -1)
    @Suppress("UNCHECKED_CAST")
    val routePoints = (route["route_points"] as List<Map<*, *>>?)!!
    for (index in routePoints.indices) {
      val p = routePoints[index]
      val id = p["id"].toString()
      if (includeStartAndEndCoord) {
        if (locations.containsKey(id)) {
          @Suppress("UNCHECKED_CAST")
          val loc = locations[id] as Map<String, Any>
          // Gson stores untyped JSON numbers as Double, which is why these casts hold.
          coordinates.add(LatLng(loc["lat"] as Double, loc["lng"] as Double))
        }
      }

      val nextIndex = index + 1
      // The last point has no following segment; it is still visited so that its own coordinate
      // can be added.
      if (nextIndex >= routePoints.size) {
        continue
      }
      val nextP = routePoints[nextIndex]
      val nextID = nextP["id"].toString()
      val detailKey = String.format("%s-%s", id, nextID)
      // Throws if init has not loaded the highway-detail asset.
      var detailCoords = hwyDetailData!![detailKey]
      if (detailCoords != null) {
        for (dc in detailCoords) {
          coordinates.add(LatLng(dc.lat.toDouble(), dc.lng.toDouble()))
        }
      } else {
        val detailKey2 = String.format("%s-%s", nextID, id)
        detailCoords = hwyDetailData!![detailKey2]
        if (detailCoords != null) {
          // the stored segment runs the other way, so walk it backwards
          for (i in detailCoords.size - 1 downTo 0) {
            val dc = detailCoords[i]
            coordinates.add(LatLng(dc.lat.toDouble(), dc.lng.toDouble()))
          }
        }
      }
    }

    return coordinates
  }

  /**
   * Builds the route line and a left line offset sideways from it. The offset direction is the
   * segment angle plus 90, modulo 360, treated as degrees. End points use their single neighbour's
   * angle, and inner points average the two with Util.averageAngle. Offsets are added straight to
   * latitude and longitude in degrees: a bearing of 0 adds 0.0003 to latitude, and a bearing of 90
   * adds 0.0003 to longitude.
   */
  fun parallelCoordinatesBetweenLocations(
    entryID: String?,
    exitID: String?,
    includeStartAndEndCoord: Boolean = false,
  ): Map<String, List<LatLng>> {
    // ID mapping is not applied here, whatever the caller's IDs are.
    var outerCoords = coordinatesBetweenLocations(entryID, exitID, false, includeStartAndEndCoord)
    val left_coords = mutableListOf<LatLng>()
    val right_coords = mutableListOf<LatLng>()
    var prevCoord: LatLng? = null
    var prevOffsetCoord: LatLng? = null
    val distance = 0.00015
    val sepDistance = distance * 2
    // With rightDistance at 0.0, each right point equals its route point.
    val rightDistance = 0.0
    for (index in outerCoords.indices) {
      val coord = outerCoords[index]
      val nextCoord = if (index + 1 < outerCoords.size) outerCoords[index + 1] else null
      var prevBearing = if (prevCoord != null) ((Util.angleBetween(prevCoord, coord)) + 90) % 360 else 0.0
      var nextBearing = if (nextCoord != null) ((Util.angleBetween(coord, nextCoord)) + 90) % 360 else 0.0
      val bearing: Double =
        if (prevCoord == null) {
          nextBearing
        } else if (nextCoord == null) {
          prevBearing
        } else {
          Util.averageAngle(prevBearing, nextBearing)
        }
      val bearingRad = Math.toRadians(bearing)
      val offsetCoord = LatLng(
        coord.latitude + (sepDistance * cos(bearingRad)),
        coord.longitude + (sepDistance * sin(bearingRad)),
      )
      right_coords.add(LatLng(
        coord.latitude - (rightDistance * cos(bearingRad)),
        coord.longitude - (rightDistance * sin(bearingRad)),
      ))
      // A left point is kept only when it moves with the same sign as the route in both latitude
      // and longitude. A zero change in either fails the strict test and drops the point.
      // prevOffsetCoord advances only on acceptance, while prevCoord always advances.
      if (prevOffsetCoord != null) {
        // de-dup
        if ((coord.latitude - prevCoord!!.latitude) * (offsetCoord.latitude - prevOffsetCoord.latitude) > 0 &&
          (coord.longitude - prevCoord.longitude) * (offsetCoord.longitude - prevOffsetCoord.longitude) > 0
        ) {
          left_coords.add(offsetCoord)
          prevOffsetCoord = offsetCoord
        }
      } else {
        left_coords.add(offsetCoord)
        prevOffsetCoord = offsetCoord
      }
      prevCoord = coord
    }
    // Keys are "coordinates" for the route itself, "r_coordinates" and "l_coordinates".
    val supportingPolylines = HashMap<String, List<LatLng>>()
    supportingPolylines["coordinates"] = outerCoords
    supportingPolylines["r_coordinates"] = right_coords
    supportingPolylines["l_coordinates"] = left_coords
    return supportingPolylines
  }

  /**
   * Any failure, including init not having run, a missing key or data that cannot be decrypted,
   * returns "".
   */
  fun getAccountNumber(): String {
    var readValue = ""
    try {
      val storedValue: String? = this.sharedPreferences.getString(DEFAULTS_ACCOUNT_NUMBER, "")
      readValue = this.cryptography!!.decryptData(storedValue)
    } catch (e: Exception) {
      e.toString()
    }
    return readValue
  }

  /**
   * Returns null for a null or empty ID; otherwise uses the mapped ID, or the ID itself when it
   * has no mapping. Throws when the mapping was never loaded.
   */
  fun getLocationWithMappedID(
    id: String?,
  ): Map<*, *>? {
    if (id == null || id.isEmpty()) {
      return null
    }

    val newID = locationIDMapping!![id] ?: id
    return getLocation(newID)
  }

  /**
   * Returns the shared location map itself, not a copy, after writing "id" into it. Changes a
   * caller makes are therefore seen by every other reader.
   */
  fun getLocation(id: String?): Map<*, *>? {
    if (id == null || id.isEmpty()) {
      return null
    }
    val location = locations[id]

    @Suppress("UNCHECKED_CAST")
    val p = location as MutableMap<String, Any?>?
    if (p != null) {
      p["id"] = id
    }
    return p
  }

  /**
   * The casts throw if lat or lng is missing or not a Double.
   */
  fun getLocationCoordinate(id: String?): LatLng? {
    if (id == null || id.isEmpty()) {
      return null
    }
    val location = getLocation(id)
    if (location != null) {
      val lat = location["lat"] as Double
      val lng = location["lng"] as Double
      return LatLng(lat, lng)
    }
    return null
  }

  fun getStartedUsingDate(): Long {
    // Returns 0 when no date was ever saved, which startedUsingGreaterThan treats as the epoch.
    return this.sharedPreferences.getLong(STARTED_USING_DATE, 0)
  }

  fun getTripObjectBoxVersion(): Int {
    // Returns -1 when no version has been stored.
    return this.sharedPreferences.getInt(TRIP_OBJECT_BOX_VERSION, -1)
  }

  /**
   * Reads the JSON written by persistUserProfile. Persisting null stores the text "null", which
   * Gson reads back as null.
   */
  fun getUserProfile(): UserProfileLocal? {
    val profileStr = sharedPreferences.getString(SETTINGS_USER_PROFILE, "")!!
    if (profileStr.isEmpty()) {
      return null
    }
    return gson.fromJson(profileStr, UserProfileLocal::class.java)
  }

  fun hasPushMessageID(): Boolean {
    return pushMessageID.isNotEmpty()
  }

  /**
   * Preferences and cryptography are set first so the settings methods work, then each asset is
   * parsed. The lateinit fields zoneData, mapData and locations are filled here.
   */
  fun init(context: Context) {
    sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)
    cryptography = Cryptography.getInstance(context)
    val zoneDataJSON = loadStringFromAsset("407zonedata.json", context)

    zoneData = gson.fromJson(zoneDataJSON, Map::class.java)
    val mapDataJSON = loadStringFromAsset("407mapdata.json", context)
    initLocationAndMapData(mapDataJSON)

    val locationTownDataJSON = loadStringFromAsset("407locationtown.json", context)
    locationTownData = gson.fromJson(locationTownDataJSON, object : TypeToken<Map<String, String>>() {}.type)

    val hwyDetailDataJSON = loadStringFromAsset("407hwydetail-waze.json", context)
    hwyDetailData = gson.fromJson(hwyDetailDataJSON, object : TypeToken<Map<String, List<Coordinate>>>() {}.type)
    val locationIDMappingJSON = loadStringFromAsset("location_id_mapping.json", context)
    initLocationIDMapping(locationIDMappingJSON)

    val locationsForRoutingJSON = loadStringFromAsset("407locations-for-routing.json", context)
    locationsForRouting = gson.fromJson(locationsForRoutingJSON, object : TypeToken<Map<String, Map<String, Map<String, Double>>>>() {}.type)
  }

  fun initPushMessageID() {
    // Only the in-memory value is reset; nothing is stored.
    pushMessageID = ""
  }

  /**
   * Returns the IDs strictly between the two locations in ascending order, whichever direction is
   * travelled, and only those present in locations. Example: entry 10, exit 6 gives "7", "8", "9".
   * Equal IDs give bounds 0 and 0, an empty range. Only the entry must exist, and toInt throws on
   * non-numeric IDs.
   */
  fun interchangeIDsBetweenLocations(
    entryID: String?,
    exitID: String?,
  ): ArrayList<String> {
    val keys = arrayListOf<String>()

    if (entryID == null || exitID == null || entryID.isEmpty() || exitID.isEmpty()) {
      return keys
    }

    if (locations[entryID] != null) {
      var lowerBound = entryID.toInt()
      var upperBound = exitID.toInt()

      if (upperBound > lowerBound) {
        lowerBound = entryID.toInt()
        upperBound = exitID.toInt()
      } else if (lowerBound > upperBound) {
        lowerBound = exitID.toInt()
        upperBound = entryID.toInt()
      } else {
        lowerBound = 0
        upperBound = 0
      }

      for (i in lowerBound + 1 until upperBound) {
        if (locations[i.toString()] != null) {
          keys.add(i.toString())
        }
      }
    }

    return keys
  }

  fun loadAddAccountExternalId(): String {
    // The let covers the nullable platform type from getString; an absent key already yields the
    // "" default.
    this.sharedPreferences.getString(ADD_ACCOUNT_EXTERNAL_BACCOUNT_ID, "")?.let {
      return it
    }
    return ""
  }

  fun loadAddAccountMessage(): String {
    this.sharedPreferences.getString(ADD_ACCOUNT_MESSAGE, "")?.let {
      return it
    }
    return ""
  }

  fun loadDeviceArn(): String {
    this.sharedPreferences.getString(DEVICE_ARN, "")?.let {
      return it
    }
    return ""
  }

  fun loadVehiclesLoadedInitialTrips(): MutableSet<String> {
    // A missing key yields the empty default set, so the result is never null.
    val loadedTripsSet =
      this.sharedPreferences.getStringSet(VEHICLES_LOADED_INITIAL_TRIPS, HashSet())
    "loadInitialTrips: ${Gson().toJson(loadedTripsSet)}"
    return HashSet(loadedTripsSet) // copy the set, the result of getStringSet() cannot be modified
  }

  fun loadVehiclesWithTransponder(): MutableSet<String> {
    val withTransponderSet =
      this.sharedPreferences.getStringSet(VEHICLES_WITH_TRANSPONDER, HashSet())
    "loadVehiclesWithTransponder: ${Gson().toJson(withTransponderSet)}"
    return HashSet(withTransponderSet) // copy the set, the result of getStringSet() cannot be modified
  }

  fun loadVehiclesWithoutTransponder(): MutableSet<String> {
    val withoutTransponderSet =
      this.sharedPreferences.getStringSet(VEHICLES_WITHOUT_TRANSPONDER, HashSet())
    "loadVehiclesWithoutTransponder: ${Gson().toJson(withoutTransponderSet)}"
    return HashSet(withoutTransponderSet) // copy the set, the result of getStringSet() cannot be modified
  }

  /**
   * Appends the given items to the decrypted cached list and re-encrypts the whole list. Example:
   * stored [A, B] plus [C] becomes [A, B, C]. A null argument re-saves the cache unchanged. An
   * unreadable cache is cleared and replaced by the new items alone.
   */
  fun cacheLocations(locations: List<DeviceLocationPostRequestCoordsItem>?) {
    val locationsStr = getStoredLocations()
    var locationsList = mutableListOf<DeviceLocationPostRequestCoordsItem>()
    if (locationsStr.isNotEmpty()) {
      try {
        val type = object : TypeToken<List<DeviceLocationPostRequestCoordsItem>>() {}.type
        locationsList = gson.fromJson(locationsStr, type)
      } catch (e: Exception) {
        // drop the stored locations if they can't be read
        clearCachedLocations()
      }
    }
    locations?.let {
      locationsList.addAll(it)
    }
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    try {
      // If encryption throws, nothing is put, so this apply leaves the stored value as it was.
      editor.putString(SETTINGS_STORED_LOCATIONS, cryptography!!.encryptData(gson.toJson(locationsList)))
    } catch (e: Exception) {
      e.toString()
    }
    editor.apply()
  }

  /**
   * Returns "" when the key is absent, cryptography is missing or decryption throws.
   */
  private fun getStoredLocations(): String {
    var readLocations = ""
    try {
      val readValue = this.sharedPreferences.getString(SETTINGS_STORED_LOCATIONS, "")
      readLocations = this.cryptography!!.decryptData(readValue)
    } catch (e: Exception) {
      e.toString()
    }
    return readLocations
  }

  /**
   * Decrypted and parsed again on every access; nothing is held in memory.
   */
  val cachedLocations: List<DeviceLocationPostRequestCoordsItem>
    get() {
      var locations = mutableListOf<DeviceLocationPostRequestCoordsItem>()
      val locationsStr = getStoredLocations()
      if (locationsStr.isNotEmpty()) {
        try {
          val type = object : TypeToken<List<DeviceLocationPostRequestCoordsItem>>() {}.type
          locations = gson.fromJson(locationsStr, type)
        } catch (e: Exception) {
          // drop the stored locations if they can't be read
          clearCachedLocations()
        }
      }
      return locations
    }

  fun persistUserProfile(userProfile: UserProfileLocal?) {
    // A null profile is stored as the text "null", not removed.
    val json: String = gson.toJson(userProfile)
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putString(SETTINGS_USER_PROFILE, json)
    editor.apply()
  }

  fun removeDeviceArn() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(DEVICE_ARN)
    editor.apply()
  }

  fun removeStartedUsingDate() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(STARTED_USING_DATE)
    editor.apply()
  }

  fun removeTripObjectBoxVersion() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(TRIP_OBJECT_BOX_VERSION)
    editor.apply()
  }

  fun saveAddAccountExternalId(externalID: String) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putString(ADD_ACCOUNT_EXTERNAL_BACCOUNT_ID, externalID)
    editor.apply()
  }

  fun saveAddAccountMessage(message: String) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putString(ADD_ACCOUNT_MESSAGE, message)
    editor.apply()
  }

  /**
   * Stores "userId;rsaId" so that loadCurrentMotorAssist can check the owner. Example: user "u1"
   * with "r9" stores "u1;r9".
   */
  fun saveCurrentMotorAssist(rsaId: String) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putString(CURRENT_MOTOR_ASSIST_ID, "${authManager.getUserId()};$rsaId")
    editor.apply()
  }

  /**
   * The saved assist ID, or null when none is saved for the signed-in user.
   */
  fun loadCurrentMotorAssist(): String? {
    val saved = sharedPreferences.getString(CURRENT_MOTOR_ASSIST_ID, null) ?: return null
    // Example: with "u1;r9" stored, user "u1" gets "r9" and user "u2" gets null.
    return if (saved.startsWith("${authManager.getUserId()};")) saved.substringAfter(";") else null
  }

  fun clearCurrentMotorAssist() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(CURRENT_MOTOR_ASSIST_ID)
    editor.apply()
  }

  fun saveDeviceArn(arn: String?) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    // SharedPreferences treats putString with null as a removal, so loadDeviceArn then returns "".
    editor.putString(DEVICE_ARN, arn)
    editor.apply()
  }

  fun saveVehiclesLoadedInitialTrips(vehicles: Set<String>) {
    "saveInitialTrips: ${Gson().toJson(vehicles)}"
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    // An empty set removes the key, which the matching load returns as an empty set.
    if (vehicles.isEmpty()) {
      editor.remove(VEHICLES_LOADED_INITIAL_TRIPS)
    } else {
      editor.putStringSet(VEHICLES_LOADED_INITIAL_TRIPS, vehicles)
    }
    editor.apply()
  }

  fun clearUserProfile() {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.remove(SETTINGS_USER_PROFILE)
    editor.apply()
  }

  fun saveVehiclesWithTransponder(vehicles: Set<String>) {
    "saveVehiclesWithTransponder: ${Gson().toJson(vehicles)}"
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    if (vehicles.isEmpty()) {
      editor.remove(VEHICLES_WITH_TRANSPONDER)
    } else {
      editor.putStringSet(VEHICLES_WITH_TRANSPONDER, vehicles)
    }
    editor.apply()
  }

  fun saveVehiclesWithoutTransponder(vehicles: Set<String>) {
    "saveVehiclesWithoutTransponder: ${Gson().toJson(vehicles)}"
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    if (vehicles.isEmpty()) {
      editor.remove(VEHICLES_WITHOUT_TRANSPONDER)
    } else {
      editor.putStringSet(VEHICLES_WITHOUT_TRANSPONDER, vehicles)
    }
    editor.apply()
  }

  fun setLastOpenedDate(date: Long) {
    // Kept in memory only, not written to preferences.
    lastOpenedDate = date
  }

  fun setStartedUsingDate(lastUpdateDate: Long) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putLong(STARTED_USING_DATE, lastUpdateDate)
    editor.apply()
  }

  fun setTripObjectBoxVersion(version: Int) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    editor.putInt(TRIP_OBJECT_BOX_VERSION, version)
    editor.apply()
  }

  /**
   * Strict comparison against the start date plus the given days. Example: 30 days adds
   * 2,592,000,000 ms. With no saved start date, the base is 0, so any ordinary day count returns
   * true.
   */
  fun startedUsingGreaterThan(days: Int): Boolean {
    val now = Date()
    val startuseInMillis: Long = getStartedUsingDate()
    val compareDate = Date(startuseInMillis + days * 24 * 60 * 60 * 1000L)

    return now.after(compareDate)
  }

  fun storeAccountNumber(accountNumber: String?) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    try {
      // If encryption throws, nothing is put, so the previously stored number stays.
      editor.putString(DEFAULTS_ACCOUNT_NUMBER, cryptography!!.encryptData(accountNumber))
    } catch (e: Exception) {
      e.toString()
    }
    editor.apply()
  }

  /**
   * Builds Interchange objects for locations of type 0 or 1, in numeric ID order, each with its
   * town attached. Without includeSupplemental, IDs above 44 are skipped.
   */
  fun validLocations(
    includeSupplemental: Boolean,
  ): ArrayList<Interchange> {
    @Suppress("UNCHECKED_CAST")
    val sortedLocationKeys = locations.keys.toList().sortedBy { it.toString().toInt() } as List<String>
    val sortedInterchanges = ArrayList<Interchange>()
    for (k in sortedLocationKeys) {
      if (!includeSupplemental && k.toInt() > 44) {
        continue
      }
      @Suppress("UNCHECKED_CAST")
      val locMap = locations[k] as Map<String, Any>
      // type is read as Double because Gson parses untyped JSON numbers that way; a missing type
      // makes this cast throw.
      val type = locMap["type"] as Double
      val typeInt = type.toInt()
      if (typeInt != 0 && typeInt != 1) {
        continue
      }
      val interchange = Interchange(locMap)
      interchange.id = k
      val town = locationTownData?.get(k) ?: ""
      interchange.town = town
      sortedInterchanges.add(interchange)
    }
    return sortedInterchanges
  }
}
