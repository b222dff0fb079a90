/*
 * Collects standalone helpers used across the app: coercing loosely typed values, computing
 * day-boundary timestamps, converting between pixels and dp, styling the status bar, checking
 * connectivity, doing map geometry, validating input and looking up values in nested map data.
 * Most functions keep no state, but createLocationShortName reads a fixed replacement table and
 * writes to a result cache. Both live for the whole process because Util is an object.
 * getActivityWidth and getActivityHeight share the private getDisplaySize, which picks its
 * measuring method by Android version.
 */
package com.mobile.a407.selfserviceandroid.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.util.PatternsCompat
import com.google.android.gms.maps.model.LatLng
import com.mobile.a407.selfserviceandroid.R
import java.io.File
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object Util {

    // CONVERSION METHODS

    // converts a timestamp in unix time mills (and possibly decimal form) to a relative string like 3 days ago
    fun timeAgoStringFromDate(timeFromDate: Long): String {
        // The span is measured against the current clock, so the same input yields a different
        // string as time passes, and a future timestamp is phrased as upcoming rather than past.
        val relativeToNow = DateUtils.getRelativeTimeSpanString(timeFromDate)
        // return the relative string
        return relativeToNow.toString()
    }

    // converts an object to a double
    fun convertToDouble(rawValue: Any?): Double {

        var value = 0.0

        if (rawValue != null) {
            value = when (rawValue) {
                // sometimes values will come back as strings, so convert them
                is String -> {
                    rawValue.toDouble()
                }
                is Int -> {
                    rawValue.toDouble()
                }
                else -> {
                    rawValue as Double
                }
            }
        }

        return value
    }

    // converts an object to an int
    fun convertToInt(rawValue: Any?): Int {

        // Mirrors convertToDouble with Int as the target. Null gives 0. A Double is truncated
        // toward zero, so 3.9 becomes 3 and -3.9 becomes -3. A String must hold a plain integer,
        // so "3.5" throws. Every other type is cast to Int.
        var value = 0

        if (rawValue != null) {
            value = when (rawValue) {
                // sometimes values will come back as strings, so convert them
                is String -> {
                    rawValue.toInt()
                }
                is Double -> {
                    rawValue.toInt()
                }
                else -> {
                    rawValue as Int
                }
            }
        }

        return value
    }

    // determines if a String is numeric
    fun isNumeric(toCheck: String): Boolean {
        // Checks only for digit characters, so a sign or decimal point gives false ("-1", "1.5").
        // An empty string returns true because the loop never runs.
        var isNumeric = true
        for (c in toCheck) {
            if (!Character.isDigit(c)) {
                isNumeric = false
                break
            }
        }
        return isNumeric
    }

    // gets the number of milliseconds for midnight for a given time in mills. i.e. if you enter the timestamp for a random datetime on july 17 2022, it will return the timestamp associated with 12:00am (start of the day) on july 17 2022
    fun getTimeForMidnight(timeInMills: Long): Long {
        // Calendar.getInstance uses the device's default time zone, so the same instant can map to
        // different midnights on devices set to different zones.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMills
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    // converts the timestamp to midnight (start of the day in the user's timezone) and then adds a day so we get a timestamp for the next midnight
    fun getTimeForTomorrowMidnight(today: Long): Long {
        // Truncates the time the same way as getTimeForMidnight, then adds one calendar day.
        // Calendar rolls over month and year ends, so the last day of a month yields midnight on
        // the first of the next. On a daylight saving change the gap from today's midnight can
        // differ from 24 hours.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = today
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // add a day so we have tomorrow
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        return calendar.timeInMillis
    }

    /**
     * Divides by the screen density and rounds to the nearest whole dp. At a density of 2.0, 75 px
     * gives 37.5, which rounds to 38.
     */
    fun convertPixelsToDp(context: Context, px: Float): Int {
        return (px / (context.resources.displayMetrics.density)).roundToInt()
    }

    /**
     * Inverse of convertPixelsToDp. At a density of 2.0, 10.5 dp gives 21 px. Because both
     * directions round, a round trip may not return the starting value.
     */
    fun convertDpToPixel(context: Context, dp: Float): Int {
        return (dp * (context.resources.displayMetrics.density)).roundToInt()
    }

    fun makeLightStatusBar(activity: Activity) {
        // Assigning the flag directly replaces every other system UI visibility flag on the decor
        // view, not just the status bar one.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The white background pairs with the light-status-bar flag, which draws dark icons so
        // they stay visible.
        activity.window.statusBarColor = Color.WHITE
    }

    fun makeDefaultStatusBar(activity: Activity) {
        // Masks out only the light-status-bar bit and leaves the other visibility flags as they
        // were, so the icons turn light again over the primary color.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        activity.window.statusBarColor = activity.getColor(R.color.colorPrimary)
    }

    fun isDeviceOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
        // With no active network, getNetworkCapabilities returns null, and the first branch below
        // maps that to false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            capabilities == null -> false
            // All three capabilities are required. VALIDATED means the system confirmed real
            // internet access, so a network behind a captive portal counts as offline.
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) && capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> true
            else -> false
        }
    }

    /**
     * Computes the initial great-circle bearing from start to end, normalizes it to 0..360, then
     * subtracts it from 360. The result therefore runs counterclockwise from north, in the range
     * above 0 up to 360. Heading due east (bearing 90) returns 270, and due north returns 360
     * rather than 0.
     */
    fun angleBetween(
        start: LatLng,
        end: LatLng
    ): Double {
        val lat1: Double = Math.toRadians(start.latitude)
        val lng1: Double = Math.toRadians(start.longitude)
        val lat2: Double = Math.toRadians(end.latitude)
        val lng2: Double = Math.toRadians(end.longitude)
        // y and x are the two components of the forward azimuth formula. atan2 keeps the correct
        // quadrant, which a plain arctangent would lose.
        val y: Double = sin(lng2 - lng1) * cos(lat2)
        val x: Double =
            cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lng2 - lng1)
        val bearing: Double = Math.toDegrees(atan2(y, x))
        return 360.0 - ((bearing + 360) % 360)
    }

    /**
     * Averages two angles in degrees as unit vectors rather than arithmetically, so 350 and 10
     * average to 0 instead of 180. The result is mirrored the same way as in angleBetween, so that
     * case returns 360.
     */
    fun averageAngle(
        angle1: Double,
        angle2: Double
    ): Double {
        val lat1: Double = Math.toRadians(angle1)
        val lat2: Double = Math.toRadians(angle2)
        val y = sin(lat1) + sin(lat2)
        val x = cos(lat1) + cos(lat2)
        return 360.0 - (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    fun distanceBetween(start: LatLng, end: LatLng): Double {
        val distance = FloatArray(1)
        // Location.distanceBetween writes the distance in meters, measured on the WGS84 ellipsoid,
        // into the first array slot. That is why a one-element FloatArray is passed.
        Location.distanceBetween(
            start.latitude,
            start.longitude,
            end.latitude,
            end.longitude,
            distance
        )

        return distance[0].toDouble()
    }

    /**
     * Deletes every file in the app's private files directory whose name ends in ".csv", whatever
     * created it. fileList covers only that directory's top level, and failed deletions are
     * ignored.
     */
    fun deleteTripExportFiles(context: Context) {
        val files = context.fileList()
        for (filename in files) {
            if (filename.endsWith(".csv")) {
                val dir = context.filesDir
                File(dir, filename).delete()
            }
        }
    }

    /**
     * Results are cached per input string, so each location is rewritten only once per process.
     * Later calls return the cached text.
     */
    fun createLocationShortName(location: String?): String {
        // just in case we're getting text that cannot be displayed in a compact way, this will create that text
        if (location.isNullOrEmpty()) {
            return ""
        }
        var shortenedString: String = location
        if (convertedShortNames[location] != null) {
            shortenedString = convertedShortNames[location].orEmpty()
        } else {
            // Applies each table entry in turn as a case-sensitive substring replacement, so "Main
            // Street" becomes "Main St" while "main street" is left unchanged.
            for (name in shortNameReplacements.keys) {
                if (shortNameReplacements[name] != null) {
                    shortenedString = shortenedString.replace(
                        name,
                        shortNameReplacements[name].orEmpty(),
                        ignoreCase = false
                    )
                }
                // Runs on every pass of the loop, so after the last entry the cache holds the
                // fully replaced string for this location.
                convertedShortNames[location] = shortenedString
            }
        }
        return shortenedString
    }

    /**
     * Accepts 1 to 20 characters inclusive. Whitespace counts, so "   " passes.
     */
    fun isValidName(name: String): Boolean {
        return if (name.isNotEmpty() && name.length <= 20) {
            return true
        } else false
    }

    /**
     * Both the width and height getters measure the window again on every call.
     */
    fun getActivityWidth(activity: Activity): Int {
        return getDisplaySize(activity).width
    }

    fun getActivityHeight(activity: Activity): Int {
        return getDisplaySize(activity).height
    }

    /**
     * On API 30 and later, the window bounds are reduced by the navigation bar and display cutout
     * insets. Because visibility is ignored, those areas are subtracted even while the bars are
     * hidden. For example, a width of 1080 with a right inset of 126 gives 954. Older versions
     * read the default display's metrics instead.
     */
    private fun getDisplaySize(activity: Activity): Size {
        val width: Int
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = windowMetrics.bounds
            width = b.width() - insetsWidth
            height = b.height() - insetsHeight
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
            height = metrics.heightPixels
        }
        return Size(width, height)
    }

    /**
     * Null or empty input returns false before any matching. matches() requires the whole string
     * to fit the pattern, so an address with a trailing space fails.
     */
    fun isValidEmail(target: String?): Boolean {
        return if (target.isNullOrEmpty()) {
            false
        } else {
            PatternsCompat.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Codes not listed, such as 0, 2 or 5, fall through to "light".
     */
    fun getVehicleTypeString(vehicleType: Int): String {
        when (vehicleType) {
            1 -> return "motorcycle"
            3 -> return "medium"
            4 -> return "heavy"
            6 -> return "multi"
        }
        return "light"
    }

    /**
     * True only when the list is non-null and holds at least one element.
     */
    fun isNotEmpty(list: List<*>?): Boolean {

        if (list == null || list.isEmpty()) {
            return false
        }

        return true
    }

    /**
     * Same check for text. A string made only of spaces still counts as not empty.
     */
    fun isNotEmpty(list: String?): Boolean {

        if (list == null || list.isEmpty()) {
            return false
        }

        return true
    }

    /**
     * Does nothing if either argument is null. The token comes from the root view, so any view in
     * the window works. Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
     */
    fun hideKeyboard(context: Context?, viewRoot: View?) {
        if (context == null || viewRoot == null) {
            return
        }
        val windowToken = viewRoot.rootView.windowToken
        val inputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Expects comma-separated "latitude longitude" pairs, so "43.6 -79.4, 43.7 -79.5" yields two
     * points in that order.
     */
    fun getAlertSegmentPathFromPoints(segmentPoints: String): List<LatLng> {
        val path = mutableListOf<LatLng>()

        val points = segmentPoints.split(",")
        for (stringCoordinate in points) {
            // Removes the spaces and control characters the comma split leaves around each pair.
            val stringCoordinate2 = stringCoordinate.trim { it <= ' ' }
            val coordinates = stringCoordinate2.split(" ")
            // Pairs that do not split into exactly two parts, such as those with doubled spaces,
            // are skipped. Parts that are not numbers throw NumberFormatException.
            if (coordinates.count() == 2) {
                val latitude = coordinates[0].toDouble()
                val longitude = coordinates[1].toDouble()
                path.add(LatLng(latitude, longitude))
            }
        }

        return path
    }

    /**
     * A path of ["trips", 0, "id"] reads map["trips"], then index 0 of that list, then that
     * element's "id".
     */
    fun getObjectFromMapWithPath(
        map: Map<*, *>,
        path: List<*>
    ): Any? {
        // walk down the path, looking up maps by key and lists by integer index
        var levelDownObjects: Any? = map
        for (levelDownObject in path) {
            // An index out of range throws. A non-Int step against a list, or any step against a
            // value that is neither a map nor a list, leaves the current value unchanged and moves
            // on.
            when (levelDownObjects) {
                null -> return null
                is Map<*, *> -> levelDownObjects = levelDownObjects[levelDownObject]
                is List<*> -> if (levelDownObject is Int) {
                    levelDownObjects = levelDownObjects[levelDownObject]
                }
            }
        }

        // The identity check makes an empty path, or one whose steps were all skipped, return null
        // rather than the root map.
        if (levelDownObjects === map) {
            return null
        }

        return levelDownObjects
    }

    // PRIVATE PROPERTIES
    private val shortNameReplacements = mutableMapOf<String, String>().apply {
        // Whole words are replaced anywhere in the string, in the map's insertion order.
        this["Street"] = "St"
        this["Road"] = "Rd"
        this["Highway"] = "Hwy"
        this["Drive"] = "Dr"
        this["Avenue"] = "Ave"
    }
    /**
     * Maps each original location string to its shortened form. Entries are only ever added.
     */
    private val convertedShortNames = mutableMapOf<String, String>()
}
