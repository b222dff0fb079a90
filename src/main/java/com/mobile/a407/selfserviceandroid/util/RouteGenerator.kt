/*
 * Builds a date-filtered, zone-annotated copy of a location graph and then finds routes through
 * it. generateMapData deep-copies the map data and drops routes that are not current for the
 * target month. It then walks the graph from location 1, rekeys locations by Int id, and tags each
 * route with the zone whose id list holds both ends of its segment. generateRoute takes such a
 * map, searches depth-first from the entry to the exit, and writes the path and any error into the
 * shared routeData map, which it returns. The private fields carry state between these steps, so
 * constructTree sets them before walkTree reads them.
 */
package com.mobile.a407.selfserviceandroid.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.Gson
class RouteGenerator(
    private val fullMapData: Map<String, Any?>,
    private val fullZoneData: Map<String, Map<String, Map<String, Any?>?>>
) {

    /**
     * Output of walkTree: every location reached from the start, keyed by Int id. It becomes the
     * new "locations" value.
     */
    private var newerLocations: MutableMap<Int, Map<String, Any?>?> = mutableMapOf<Int, Map<String, Any?>?>()

    /**
     * All ids listed in any zone, flattened into one list of Doubles because the JSON numbers
     * arrive as Double. A location whose id is in this list counts as a terminal node.
     */
    private var terminalNodeList: List<Double> = listOf<Double>()

    /**
     * Looked up with String keys in walkTree, matching the Gson-parsed map, and with Int keys in
     * depthFirstSearch, matching the map that generateMapData builds.
     */
    private var locationData: MutableMap<Any, Map<String, Any?>?> =
        mutableMapOf<Any, Map<String, Any?>?>()

    private var zoneData: Map<String, Map<String, Any?>?> = mapOf<String, Map<String, Any?>?>()

    /**
     * Enter/exit id pairs that validateRoute rejects outright.
     */
    private var invalidRouteData: List<Map<String, Any?>?> = listOf<Map<String, Any?>?>()

    private var routeData: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    private fun constructTree(
        startId: Int,
        mapData: Map<String, Any?>,
        zData: Map<String, Map<String, Any?>?>
    ): Map<Int, Map<String, Any?>?> {
        val inZone: MutableList<List<List<Double>>> = mutableListOf()
        // Each zone entry contributes its "zones" list of id lists; null entries are skipped.
        zData.forEach { (_, value) ->
            if (value != null) {
                inZone.add(value["zones"] as List<List<Double>>)
            }
        }
        val flattenedTerminalNode: MutableList<Double> = mutableListOf()
        inZone.forEach { zone ->
            zone.forEach { loc ->
                flattenedTerminalNode.addAll(loc)
            }
        }

        // newerLocations is reused across calls, so clearing it keeps ids from an earlier walk out
        // of this result.
        newerLocations.clear()
        terminalNodeList = flattenedTerminalNode
        locationData = mapData["locations"] as MutableMap<Any, Map<String, Any?>?>
        zoneData = zData.toMap()

        // A fromId of -1 marks the root, so the start location never closes a segment. The segment
        // map starts with only "start".
        return walkTree(-1, startId, mutableMapOf("start" to startId))
    }

    /**
     * Recursively looks for a path from toId to startId. On success, the locations and routes
     * along the way are collected into routeData. Returns true once the target is reached.
     */
    private fun depthFirstSearch(
        fromId: Int,
        toId: Int,
        startId: Int
    ): Boolean {
        val unvisited = locationData[toId] as MutableMap<String, Any?>?
        if (unvisited != null) {
            unvisited["id"] = toId
            val unvisitedRoutes = unvisited["routes"] as List<MutableMap<String, Any?>>?
            val routePoints = this.routeData["route_points"] as? MutableList<Any?>
            val routePaths = this.routeData["route_paths"] as? MutableList<Any?>

            // Here startId is the search target, because generateRoute passes finalDestinationId.
            // The target is prepended first, then each unwinding frame prepends its own location
            // and route, so both lists read from entry to exit.
            if (toId == startId) {
                routePoints?.add(0, unvisited)

                return true
            } else if (unvisitedRoutes != null) {
                for (route in unvisitedRoutes) {
                    val nextId = Util.convertToInt(route["toId"])

                    route["toId"] = nextId

                    // Skips the route that leads straight back to the location just visited.
                    if (nextId == fromId) continue

                    if (depthFirstSearch(toId, nextId, startId)) {
                        routePoints?.add(0, unvisited)
                        routePaths?.add(0, route)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Keeps only routes current in the target month and removes locations left with none. The
     * locations map is changed in place.
     */
    private fun filterLocations(
        mapData: Map<String, Any?>,
        targetDate: String
    ): MutableMap<String, Any?> {
        val locations = mapData["locations"] as MutableMap<String, MutableMap<String, Any?>>?
        val monthFormatter = SimpleDateFormat("yyyy-MM", Locale.US)
        val yearFormatter = SimpleDateFormat("yyyy", Locale.US)
        var parsedTargetDate: Date? = null

        try {
            // If the target does not parse, parsedTargetDate stays null and no location is
            // filtered.
            parsedTargetDate = monthFormatter.parse(targetDate)
        } catch (e: ParseException) {
            "PARSE ERROR PARSING TARGET DATE: ${e.message}"
        }

        if (locations != null && parsedTargetDate != null) {
            // Iterate over a copy of the keys, since locations may be removed below
            locations.keys.toList().forEach { key ->
                val location = locations[key]
                var locationRoutes = listOf<MutableMap<String, Any?>?>()

                if (location != null && location["routes"] != null) {
                    locationRoutes = (location["routes"] as List<MutableMap<String, Any?>>)
                }

                locationRoutes.forEach {
                    // Stamps each route with its owning location id, taken from the map key.
                    it!!["fromId"] = key.toString().toInt()
                }

                val filteredLocationRoutes: MutableList<MutableMap<String, Any?>> = mutableListOf()

                locationRoutes.forEach { route ->
                    var routeStartDate: Date? = null
                    var routeEndDate: Date? = null

                    // Tries "yyyy-MM" first and falls back to "yyyy", so "2021" parses as January
                    // 2021. A value that fits neither leaves the bound open.
                    if (route!!["startDate"] != null) {
                        try {
                            routeStartDate = monthFormatter.parse(route["startDate"] as String?)
                        } catch (monthEx: ParseException) {
                            try {
                                routeStartDate = yearFormatter.parse(route["startDate"] as String?)
                            } catch (yearEx: ParseException) {
                                "PARSE ERROR PARSING START DATE: ${monthEx.message}"
                            }
                        }
                    }

                    if (route["endDate"] != null) {
                        try {
                            routeEndDate = monthFormatter.parse(route["endDate"] as String?)
                        } catch (monthEx: ParseException) {
                            try {
                                routeEndDate = yearFormatter.parse(route["endDate"] as String?)
                            } catch (yearEx: ParseException) {
                                "PARSE ERROR PARSING END DATE: ${monthEx.message}"
                            }
                        }
                    }

                    // A route is kept when start <= target < end. For example, with target
                    // "2021-06", start "2021" and end "2022-01", June 2021 falls in range. A
                    // target of "2022-01" equals the end and is dropped.
                    if ((routeStartDate != null) && (parsedTargetDate.compareTo(routeStartDate) != 0 && parsedTargetDate.compareTo(
                            routeStartDate
                        ) <= 0)
                    ) return@forEach
                    if ((routeEndDate != null) && parsedTargetDate.compareTo(
                            routeEndDate
                        ) >= 0
                    ) return@forEach

                    filteredLocationRoutes.add(route)
                }

                // A location is removed only when none of its routes is current, including when it
                // has none. A kept location keeps only its current routes.
                if (filteredLocationRoutes.isEmpty()) {
                    locations.remove(key)
                } else {
                    location?.set("routes", filteredLocationRoutes)
                }
            }
        }

        // Returns a shallow copy, so its "locations" entry is the same map that was filtered
        // above.
        return mapData.toMutableMap()
    }

    /**
     * Returns the key of the first zone whose id lists contain both ids. For example, zones [[1.0,
     * 5.0]] under "A" match findZone(1, 5). Returns null when no list holds both.
     */
    private fun findZone(startId: Int, toId: Int): String? {
        zoneData.keys.forEach { key: String ->
            val zone = zoneData[key.toString()]
            val zoneList = if (zone == null || zone["zones"] == null) listOf<List<Double>>() else zone["zones"] as List<List<Double>>

            for (anArray in zoneList) {
                if (anArray.contains(startId.toDouble()) && anArray.contains(toId.toDouble())) {
                    return key.toString()
                }
            }
        }

        return null
    }

    /**
     * Checks run in order and stop at the first error: same entry and exit, a listed invalid pair,
     * no path found, a first step without "enter", then a last step without "exit".
     */
    private fun validateRoute(startId: Int, finalDestinationId: Int) {
        if (startId == finalDestinationId) {
            routeData["has_errors"] = true
            routeData["error_message"] =
                "Sorry! Please select another exit. It cannot be the same as your entry."

            return
        }

        invalidRouteData.forEach { invalidRoute ->
            val enterId = Util.convertToInt(invalidRoute!!["enter"])
            val exitId = Util.convertToInt(invalidRoute["exit"])

            if ((enterId == startId) && (exitId == finalDestinationId)) {
                routeData["has_errors"] = true
                routeData["error_message"] =
                    "Sorry! Trips are not possible between your two selected intersections in the selected direction of travel."
                return
            }
        }

        val routePaths = routeData["route_paths"] as List<Map<String, Any?>>?

        if (routePaths.isNullOrEmpty()) {
            routeData["has_errors"] = true
            routeData["error_message"] =
                "Sorry! Trips are not possible between your two selected intersections in the selected direction of travel."

            return
        }

        if (routePaths != null) {
            // The first route must allow entering and the last route must allow exiting. Both
            // flags are read as Booleans.
            if (!(routePaths[0]["enter"] as Boolean)) {
                routeData["has_errors"] = true
                routeData["error_message"] =
                    "Sorry! Please select another entrance. Given the direction you are planning to travel, the entrance you have selected does not exist."

                return
            }

            if (!(routePaths[routePaths.size - 1]["exit"] as Boolean)) {
                routeData["has_errors"] = true
                routeData["error_message"] =
                    "Sorry! Please select another exit. Given the direction you are planning to travel, the exit you have selected does not exist."

                return
            }
        }
    }

    /**
     * Walks the graph depth-first from toId. It copies each reached location into newerLocations
     * and tags each route with a zone found from the start and end ids of its segment. The segment
     * map is shared within a segment, so a terminal node deeper down can set its "end".
     */
    private fun walkTree(
        fromId: Int,
        toId: Int,
        targetZoneData: MutableMap<String, Int>
    ): Map<Int, Map<String, Any?>?> {
        val map = targetZoneData
        var nextId: Int
        // String key, because the Gson-parsed map keeps location ids as strings.
        val currentLocation = locationData[toId.toString()]
        val isTerminalNode = terminalNodeList.contains(toId.toDouble())

        if (currentLocation != null) {
            newerLocations[toId] = currentLocation

            // A terminal node other than the root closes the current segment.
            if (isTerminalNode && fromId != -1) {
                map["end"] = toId
            }

            var nextMap: MutableMap<String, Any?>? = null

            (currentLocation["routes"] as List<MutableMap<String, Any?>>).forEach { route ->
                if (route["toId"] != null) {
                    nextId = Util.convertToInt(route["toId"])
                    route["toId"] = nextId
                } else {
                    nextId = -1
                }

                // The route back to the caller is not followed. Its zone is set after all other
                // routes have been walked.
                if (nextId == fromId) {
                    nextMap = route

                    return@forEach
                }

                // Leaving a terminal node starts a new segment that begins at this node.
                val nextZoneData = if (isTerminalNode && nextId != toId) {
                    mutableMapOf("start" to toId, "end" to toId)
                } else {
                    map
                }
                walkTree(toId, nextId, nextZoneData)

                // The zone is set after recursion so that any "end" written by a descendant
                // counts. A missing "end" becomes 0.
                route["zone"] = findZone(nextZoneData["start"] ?: 0, nextZoneData["end"] ?: 0)
            }

            if (nextMap != null) {
                nextMap!!["zone"] = findZone(map["start"] ?: 0, map["end"] ?: 0)
            }
        }

        return newerLocations
    }

    fun generateMapData(targetDate: String): Map<String, Any?> {
        // The JSON round-trip gives a deep copy, so filtering never changes fullMapData. Gson
        // reads the numbers back as Double.
        val originalJsonFull = Gson().toJson(fullMapData)
        val mapDataCopy: MutableMap<String, Any?> = Gson().fromJson(
            originalJsonFull,
            Map::class.java
        ) as MutableMap<String, Any?>
        val fullMapDataCopy = filterLocations(mapDataCopy, targetDate)

        // Throws a NullPointerException when fullZoneData has no entry for targetDate.
        fullMapDataCopy["locations"] = constructTree(
            1,
            fullMapDataCopy,
            fullZoneData[targetDate]!!
        )

        return fullMapDataCopy
    }

    fun generateRoute(
        mapData: Map<String, Any?>,
        startId: Int,
        finalDestinationId: Int
    ): Map<String, Any?> {
        // Expects the Int-keyed locations produced by generateMapData.
        locationData = mapData["locations"] as MutableMap<Any, Map<String, Any?>?>
        invalidRouteData = mapData["invalid_routes"] as List<Map<String, Any?>?>
        routeData.clear()
        routeData["route_paths"] = mutableListOf<Any>()
        routeData["route_points"] = mutableListOf<Any>()
        routeData["has_errors"] = false
        routeData["error_message"] = ""

        // Searches from startId toward finalDestinationId; a path, if found, fills route_points
        // and route_paths.
        depthFirstSearch(-1, startId, finalDestinationId)
        validateRoute(startId, finalDestinationId)

        // Returns the shared routeData instance itself, so the next call clears and overwrites
        // this result.
        return routeData
    }

    companion object {
        private val TAG = RouteGenerator::class.java.name
    }
}
