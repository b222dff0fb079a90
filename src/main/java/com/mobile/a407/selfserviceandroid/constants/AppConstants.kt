/*
 * Holds app-wide constants plus mutable settings that start with built-in defaults and are
 * overwritten from a remote configuration. fetchAppConfig requests the config, caches the whole
 * response in globalProfileGetResponse, and copies each field that is present into the matching
 * var. Readers such as isRsaOpenHours, appUpdateRequired and unsupportedBillingAccount therefore
 * see the defaults until a fetch succeeds and the server values afterwards. Because this is a
 * process-wide object, every caller shares that state. The remaining members are fixed strings and
 * numbers with no logic attached.
 */
package com.mobile.a407.selfserviceandroid.constants

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.BuildConfig
import com.mobile.a407.selfserviceandroid.model.RSAOpenHours
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.GlobalProfileGetResponse
import com.mobile.a407.selfserviceandroid.services.model.GlobalProfileGetResponseNotificationActivePeriodsItem
import com.mobile.a407.selfserviceandroid.util.Util
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AppConstants {
    internal val TAG = AppConstants::class.java.name

    const val SNS_DEVICE_TYPE = "Android"

    const val ALERT_DIRECTION_WB = "WB"
    const val ALERT_DIRECTION_EB = "EB"
    const val ALERT_STROKE_WIDTH = 4f
    const val HIGHWAY_STROKE_WIDTH = 5f
    const val ROUTE_STROKE_WIDTH = 9f
    const val ALERT_FETCH_PERIOD = 60000 //one minute
    const val CLOSE_INTERCHANGE_MAX_DISTANCE_METERS = 300000
    const val ROLLED_UP_ALERT_DISTANCE: Double = 2000.0

    const val MESSAGE_VIEW_HEIGHT_THRESHOLD = 700.0f


    /**
     * Interchange IDs are kept as strings, and isEastInterchange matches them exactly, so "45"
     * counts as east but "045" or " 45" does not.
     */
    private val EAST_INTERCHANGE_IDS = listOf("45", "46", "47", "48", "54",
        "55", "56", "57", "58", "59", "60", "64", "65", "66")

    fun isEastInterchange(id: String): Boolean {
        return EAST_INTERCHANGE_IDS.contains(id)
    }

    /**
     * Default look-ahead window, replaced by plannedEventQueryHrs whenever the config carries it.
     */
    var plannedEventQueryHours: Int = 24
    /**
     * Opening hours per weekday, numbered 1 = Monday to 7 = Sunday, with times as HHMM integers
     * such as 900 or 1630; isRsaOpenHours reads this table.
     */
    val rsaOpenHours: ArrayList<RSAOpenHours> = ArrayList()

    /**
     * Seeds seven entries so isRsaOpenHours can answer before any fetch succeeds; a successful
     * fetch with a non-empty rsaOpenHrs clears and replaces all of them.
     */
    init {
        // Default hours: weekdays 9:00-16:30, weekend days (6 and 7) closed
        for (weekday in 1 until 8) {
            // Weekdays 6 and 7 (Saturday and Sunday) get start 0 and end -1, a range no time falls in.
            val start = if (weekday != 6 && weekday != 7) 900 else 0
            val end = if (weekday != 6 && weekday != 7) 1630 else -1
            rsaOpenHours.add(RSAOpenHours(weekday, start, end))
        }
    }

    /**
     * Replaced as a whole only when the server sends a non-empty list; an empty or missing list
     * keeps the previous contents.
     */
    internal val notificationActivePeriods: java.util.ArrayList<GlobalProfileGetResponseNotificationActivePeriodsItem> = ArrayList()
    /**
     * Matched exactly by unsupportedBillingAccount. It starts empty, so every account counts as
     * supported until fetchAppConfig or the test setter supplies a list.
     */
    private var notSupportedBAccounts: List<String> = listOf()

    /**
     * Lets tests inject the list without a network fetch.
     */
    @VisibleForTesting
    internal fun setNotSupportedBAccounts(accounts: List<String>) {
        notSupportedBAccounts = accounts
    }

    fun unsupportedBillingAccount(billingAccount: String): Boolean {
        return notSupportedBAccounts.contains(billingAccount)
    }

    /**
     * Copied from the config on every successful fetch, with no presence check, unlike the
     * settings below.
     */
    var tripsTtl: BigDecimal = BigDecimal(0)
    /**
     * Both map keys keep their current value unless the config sends a non-empty one.
     */
    var googleApiKey: String = ""
    var bingMapsApiKey: String = ""
    /**
     * Polling intervals in seconds. Each is overwritten only when its config field is non-null,
     * and toInt converts it to Int.
     */
    var rsaPollingPeriodSeconds: Int = 10 //10 seconds
    var rsaPollingPeriodInitSeconds: Int = 2 //2 seconds
    var rsaPatrolLocationPollingSec: Int = 10 //10 seconds
    /**
     * Both timeouts are const Doubles in seconds, so the config cannot change them; the second
     * evaluates to 600.0.
     */
    const val ROADSIDE_ASSIST_EVENTID_TIMEOUT = 30.0 //30 seconds to timeout while waiting for create RSA eventId
    const val ROADSIDE_ASSIST_UNIT_TIMEOUT = 10 * 60.0 //10 minutes to timeout while waiting for assigned RSA unit.
    var rsaContactPhone = "15555550100"
    var liveChatEnabled = true //default started with true
    var surveysEnabled = true
    /**
     * Non-null once a fetch has succeeded; fetchAppConfig treats it as the sign that no further
     * request is needed.
     */
    internal var globalProfileGetResponse : GlobalProfileGetResponse? = null

    var maintVehiclesPollingSec : Long = 10L

    var tcIssueDate : Long = 0

    /**
     * Stored as the raw strings from the config, and both are replaced together whenever
     * winterOpsPeriod is present.
     */
    var winterOpsPeriodStart : String = "1510"
    var winterOpsPeriodEnd : String = "1505"


    internal var minVersion : String = ""
    /**
     * Parses minVersion as an integer and compares it with the build's version code; for example,
     * minVersion "120" with VERSION_CODE 118 returns true. An empty minVersion returns false.
     */
    fun appUpdateRequired() : Boolean {
        if (Util.isNotEmpty(minVersion)) {
            return BuildConfig.VERSION_CODE < minVersion.toInt()
        }
        return false
    }

    /**
     * Fetches the remote config at most once per successful result. callBack runs right away when
     * a cached response exists, and otherwise runs from the listener's onFinish.
     */
    fun fetchAppConfig(callBack: () -> Unit = {}) {
        // Shortcut: after one success, later calls make no request and run callBack synchronously.
        if (globalProfileGetResponse != null) {
            callBack()
            return
        }

        AWSServicesManager.INSTANCE.getAppConfig(object : GenericApiListener<GlobalProfileGetResponse>() {
            override fun onCancelled() {
            }

            // Only logs. globalProfileGetResponse stays null, so the next fetchAppConfig call
            // tries again, and all settings keep their prior values.
            override fun onFailure(errorStatusCode: String?) {
                Log.e(TAG, "getAppConfig: onFailure: $errorStatusCode")
            }

            // callBack is tied to the finish notification rather than to onSuccess, so it does not
            // signal that new values arrived.
            override fun onFinish() {
                callBack()
            }

            override fun onStart() {
            }

            override fun onSuccess(result: GlobalProfileGetResponse?) {
                val response: GlobalProfileGetResponse = result as GlobalProfileGetResponse
                // Cached before any field is copied, which makes later fetchAppConfig calls return
                // immediately.
                globalProfileGetResponse = response
                tripsTtl = response.tripsTtl

                Log.d(TAG, "Trip TTL: $tripsTtl")

                // Every field below follows the same rule: copy it only when present (non-null, or
                // non-empty for strings and lists), otherwise keep the current value or default.
                if (response.plannedEventQueryHrs != null) {
                    plannedEventQueryHours = response.plannedEventQueryHrs.toInt()
                }

                if (Util.isNotEmpty(response.notificationActivePeriods)) {
                    notificationActivePeriods.clear()
                    notificationActivePeriods.addAll(response.notificationActivePeriods)
                }

                if (Util.isNotEmpty(response.androidGoogleCloudApiKey)) {
                    googleApiKey = response.androidGoogleCloudApiKey

                    Log.d(TAG, "googleCloudApiKey updated")
                }

                if (Util.isNotEmpty(response.androidBingMapsApiKey)) {
                    bingMapsApiKey = response.androidBingMapsApiKey

                    Log.d(TAG, "bingMapsApiKey updated")
                }

                if (response.rsaDispatchPollingSec != null) {
                    rsaPollingPeriodSeconds = response.rsaDispatchPollingSec.toInt()
                }
                if (response.rsaCreatePollingSec != null) {
                    rsaPollingPeriodInitSeconds = response.rsaCreatePollingSec.toInt()
                }
                if (response.rsaPatrolLocationPollingSec != null) {
                    rsaPatrolLocationPollingSec = response.rsaPatrolLocationPollingSec.toInt()
                }
                if (Util.isNotEmpty(response.rsaContactPhone)) {
                    rsaContactPhone = response.rsaContactPhone
                }

                // Clears all seven defaults before adding the server's entries, so the table then
                // holds exactly the server's days. A weekday the server omits has no entry, and
                // isRsaOpenHours returns false for it.
                if (Util.isNotEmpty(response.rsaOpenHrs)) {
                    rsaOpenHours.clear()
                    for (rsaHrs in response.rsaOpenHrs) {
                        rsaOpenHours.add(
                            RSAOpenHours(rsaHrs)
                        )
                    }
                }

                if (response.liveChat != null) {
                    liveChatEnabled = response.liveChat.active
                }

                if (response.survey != null) {
                    surveysEnabled = response.survey.active
                }

                if (response.appVersion != null) {
                    minVersion = response.appVersion.android
                }

                // Replaces the whole list; an empty list from the server does not clear one stored
                // earlier.
                if (Util.isNotEmpty(response.notSupportedBaccounts)) {
                    notSupportedBAccounts = response.notSupportedBaccounts
                }

                if (response.maintVehiclesPollingSec != null) {
                    maintVehiclesPollingSec = response.maintVehiclesPollingSec.toLong()
                }

                if (response.winterOpsPeriod != null) {
                    winterOpsPeriodStart = response.winterOpsPeriod.start
                    winterOpsPeriodEnd = response.winterOpsPeriod.end
                }

                if (response.tcIssueDate != null) {
                    tcIssueDate = response.tcIssueDate.toLong()
                }
            }

        })
    }

    /**
     * Maps each ETRUrl case to a fixed page address; nothing here depends on config or locale.
     */
    fun getUrl(url: ETRUrl): String {
        when (url) {
            ETRUrl.faq -> return  "https://www.tollroad.example/en/faq"
            ETRUrl.contactUs -> return  "https://www.tollroad.example/en/contact-us"
            ETRUrl.termsOfUse ->  return "https://www.tollroad.example/en/mobile-application-terms-of-use"
            ETRUrl.privacyNotice ->  return "https://www.tollroad.example/en/privacy-notice"
            ETRUrl.rateChartLight ->  return "https://www.tollroad.example/en/rate-chart-light"
            ETRUrl.orderTransponder ->  return "https://www.tollroad.example/en/order-a-transponder"
            ETRUrl.installTransponder ->  return "https://www.tollroad.example/en/install-your-transponder"
        }
    }

    /**
     * Reports whether a moment falls inside the opening hours in rsaOpenHours for that weekday. A
     * null date returns false.
     */
    fun isRsaOpenHours(date: Date?) : Boolean {
        if (date == null) {
            return false
        }

        val userCalendar = Calendar.getInstance()
        // Fixed to America/Toronto so that the device's own time zone does not shift the day or
        // time being checked.
        userCalendar.timeZone = TimeZone.getTimeZone("America/Toronto")
        userCalendar.time = date

        var day = userCalendar[Calendar.DAY_OF_WEEK]
        val hour = userCalendar[Calendar.HOUR_OF_DAY]
        val min = userCalendar[Calendar.MINUTE]
        // Packs hour and minute into an HHMM integer, so 14:05 becomes "1405" and then 1405, and
        // 00:00 becomes "000" and then 0.
        val hourMin = String.format(Locale.CANADA, "%d%02d", hour, min).toInt()

        // Convert the day values to match the contract
        day = if (day == 1) 7 else day - 1

        // After the conversion, Calendar's Sunday (1) becomes 7, Monday (2) becomes 1 and Saturday
        // (7) becomes 6. find takes the first entry with that weekday, and no match yields false.
        val matchingDay = rsaOpenHours.find { it.weekday == day }

        // Both bounds are inclusive. With the defaults, a Wednesday at 16:30 (1630) is open and
        // 16:31 (1631) is closed. A Saturday at 10:00 hits start 0 and end -1, and no value can
        // satisfy that range.
        if (matchingDay != null && matchingDay.start <= hourMin && hourMin <= matchingDay.end) {
            return true
        }

        return false
    }

    const val VEHICLE_NAME = "vehicle_nickname"
    const val VEHICLE_COLOR = "vehicle_color"
    const val TRIP_ID = "trip_id"
    const val USUAL_ROUTE_STRING = "usual_route_string"
    const val USUAL_ROUTE_TIME_STRING = "usual_route_time_string"
    const val USUAL_ROUTE_ID = "usual_route_id"
    const val VEHICLE_REFERER = "vehicle_referrer"
    const val SELECT_ACTIVE_TAB = "select_active_tab"
    const val VEHICLE_ID = "vehicle_id"
    const val TRIP_TAG = "trip_tag"
    const val TRIP_NOTE = "trip_note"
    const val IS_FROM_OFFER_DETAIL = "is_from_offer_detail"
    const val TRANSPONDER = "transponder_item"
    const val TRANSPONDER_REMOVED = "REMOVED"

    /**
     * Status values are compared as exact, case-sensitive strings.
     */
    const val RSA_STATUS_CANCELLED = "Cancelled"
    const val RSA_STATUS_COMPLETED = "Completed"

    //push notification types
    const val PUSH_NOTIFICATION_TYPE_TRAVEL = "travel"
    /**
     * The type values mix lowercase, hyphenated and camel-case forms, so each must match its
     * source string character for character.
     */
    const val PUSH_NOTIFICATION_TYPE_TRIP = "trip"
    const val PUSH_NOTIFICATION_TYPE_STATEMENT = "stmt"
    const val PUSH_NOTIFICATION_TYPE_VEHICLE_REQUEST = "vehicle-request"
    const val PUSH_NOTIFICATION_TYPE_VEHICLE_REQUEST_RESPONSE = "new-vehicle"
    const val PUSH_NOTIFICATION_TYPE_NOTIFICATION = "notification"
    const val PUSH_NOTIFICATION_TYPE_MOTOR_ASSIST = "motorAssist"
    const val PUSH_NOTIFICATION_ID_MOTOR_ASSIST_TIMEOUT = "motorAssistTimeout"
    const val PUSH_NOTIFICATION_TYPE_ARK_EMERGENCY = "emergency"

    //notifications (for tabs even listener)
    const val NOTIFICATION_FETCHED_VEHICLES_AND_TRIPS = "notification_fetched_vehicles_and_trips"
    const val NOTIFICATION_FETCHED_VEHICLES_AND_TRIPS_FAILURE = "notification_fetched_vehicles_and_trips_failure"
    const val NOTIFICATION_TRANSPONDER_ADDED_BY_OWNER = "notification_transponder_added_by_owner"
    const val NOTIFICATION_TRANSPONDER_REMOVED = "notification_transponder_removed"
    const val NOTIFICATION_TRANSPONDER_UPDATED = "notification_transponder_updated"
    const val NOTIFICATION_TRANSPONDER_REMOVED_BY_OWNER = "notification_transponder_removed_by_owner"
    const val NOTIFICATION_UNEXPECTED_CAMERA_TRIP = "notification_unexpected_camera_trip"
    const val NOTIFICATION_ROADSIDE_ASSIST_UNIT_CANCELLED = "notification_roadside_assist_unit_cancelled"
    const val NOTIFICATION_ROADSIDE_ASSIST_NOT_ACKNOWLEDGED = "notification_roadside_assist_not_acknowledged"
    const val NOTIFICATION_ROADSIDE_ASSIST_UNIT_TIMEOUT = "notification_roadside_assist_unit_timeout"
    const val NOTIFICATION_ROADSIDE_ASSIST_SUBMITTED = "notification_roadside_assist_submitted"
    const val NOTIFICATION_ROADSIDE_ASSIST_ACKNOWLEDGED = "notification_roadside_assist_acknowledged"
    const val NOTIFICATION_ROADSIDE_ASSIST_UNIT_DISPATCHED = "notification_roadside_assist_unit_dispatched"
    const val NOTIFICATION_ROADSIDE_ASSIST_COMPLETED_CANCELLED = "notification_roadside_assist_completed_cancelled"
    const val NOTIFICATION_USER_PROFILE_UPDATED = "notification_user_profile_updated"
    const val NOTIFICATION_USER_PROFILE_FAILED = "notification_user_profile_failed"
    const val NOTIFICATION_ROADSIDE_ASSIST_UNIT_LOCATION = "notification_roadside_assist_unit_location"
    const val NOTIFICATION_ROADSIDE_ASSIST_UNIT_ROUTE = "notification_roadside_assist_unit_route"

    /**
     * Result codes 5009 and 6000 are distinct, so a returned result can be told apart by its code.
     */
    const val RESULT_CODE_TRIP_DETAIL_UPDATED = 5009
    const val RESULT_CODE_TRIP_FILTER_APPLIED = 6000

    //Surveys
    const val SURVEY_ID_BALANCE_23Q2 = "jfhn1Wx8"
    const val SURVEY_ID_NPS_23Q2 = "0dztk9eu"
    const val SURVEY_ID_SATISFACTION_23Q2 = "NdkWXid1"
    const val SURVEY_ID_PAD_23Q2 = "8u9Knlkh"

    /**
     * Tab indexes run from 0 to 3.
     */
    const val TAB_MY_ACCOUNT = 0
    const val TAB_TOLL_CALCULATOR = 1
    const val TAB_MY_TRIPS = 2
    const val TAB_ASSISTANCE = 3
    const val TOTAL_TABS = 3

    const val PREFS_FILES = "407_prefs"
    const val PREFS_UUID  = "uuid"
    const val PREFS_FILTER_ENABLED = "filters_enabled"
    const val PREFS_FILTER_UPDATED = "filters_updated"
    const val PREFS_FILTER_BUSINESS = "business_trips"
    const val PREFS_FILTER_PERSONAL = "personal_trips"
    const val PREFS_FILTER_UNCATEGORIZED = "uncategorized_trips"
    const val PREFS_FILTER_CAMERA_TRIPS = "camera_trips"
    const val PREFS_FILTER_TRANSPONDER_TRIPS = "transponder_trips"
    const val PREFS_FILTER_WITH_NOTES = "trips_with_notes"
    const val PREFS_FILTER_WITHOUT_NOTES = "trips_without_notes"
    const val PREFS_FILTER_RANGE_START_TIMESTAMP = "filter_start_timestamp"
    const val PREFS_FILTER_RANGE_END_TIMESTAMP = "filter_end_timestamp"
    const val PREFS_FILTER_FIELD_START_TIMESTAMP = "filter_field_start_timestamp"
    const val PREFS_FILTER_FIELD_END_TIMESTAMP = "filter_field_end_timestamp"
    const val PREFS_FILTER_DISABLED_VEHICLE_NAMES = "disabled_vehicle_names"
    const val PREFS_INITIAL_LOAD = "initial_load"
    const val PREFS_FILTER_SHOW_HINT = "filter_show_hint"
    const val PREFS_FILTER_BILLING_ENABLED = "filter_billing_enabled"
    const val PREFS_FILTER_BILLING_HAS_STATEMENTS = "filter_billing_has_statements"
    const val PREFS_FILTER_BILLING_HAS_PAYMENTS = "filter_billing_has_payments"
    const val PREFS_FILTER_BILLING_START_DATE = "filter_billing_start_date"
    const val PREFS_FILTER_BILLING_END_DATE = "filter_billing_end_date"
    const val PREFS_FILTER_BILLING_IS_NEWEST_SORT = "filter_billing_is_newest_sort"

    /**
     * Distinct codes 1 to 3, so each permission result can be matched back to the request that
     * made it.
     */
    const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    const val PERMISSIONS_REQUEST_ACCESS_BACKGROUND_LOCATION = 2
    const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_IN_INTRO = 3

    const val ENABLE_BACK_BUTTON = "enable_back_button"
    /**
     * This ID is an Int, while INTERCHANGE_END_ID and EAST_INTERCHANGE_IDS hold IDs as strings, so
     * comparing them needs a conversion.
     */
    const val BROCK_ROAD_ID = 44
    const val INTERCHANGE_END_ID = "66" //44 brock road

    const val EVENT_STATUS_ACTIVE = "Active"
    const val EVENT_STATUS_SCHEDULED  = "Pending" //confusingly, this actually means "Scheduled"

    const val UNAUTHORIZED_ERROR = "Unauthorized Error"

    const val FEEDBACK_EMAIL = "feedback@tollroad.example"
}
