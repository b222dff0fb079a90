/*
 * Drives a map-based toll estimator: the user picks an entrance and exit from map markers, the
 * interchange drawer or SelectLocationActivity. Each change calls updateToll, which validates
 * through ReCaptchaManager, and its success and failure callbacks refresh route alerts and the
 * route drawn by updateRouteOnMap. A bottom sheet moves between four TollEstimateDrawerState
 * values, each with its own peek height and drag permission. Highway, location, alert and snowplow
 * layers are built in onMapReady and after fetches, and handleZoomChange swaps detailed and
 * rolled-up layers using show flags. EventBus events drive the snowplow button and markers, and
 * their handlers check _binding because the view can be gone.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ui.IconGenerator
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.databinding.FragmentTollCalculatorBinding
import com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager
import com.mobile.a407.selfserviceandroid.location.LocationManager
import com.mobile.a407.selfserviceandroid.messages.ActivateSurveyTimerEvent
import com.mobile.a407.selfserviceandroid.messages.FetchedAppConfigEvent
import com.mobile.a407.selfserviceandroid.messages.FetchedMaintVehicles
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.model.Interchange
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponseItem
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponse
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponseItem
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponseItem
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.LockableBottomSheetBehavior
import com.mobile.a407.selfserviceandroid.util.MarkerAnimation
import com.mobile.a407.selfserviceandroid.util.NavigationDrawerListener
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager
import com.mobile.a407.selfserviceandroid.util.RouteGenerator
import com.mobile.a407.selfserviceandroid.util.TabFragment
import com.mobile.a407.selfserviceandroid.util.Util
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.Gson

/**
 * Toll Calculator
 * <br></br>
 */
class TollCalculatorFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener, TabFragment,
    InterchangeDrawer.OnInterchangeDrawerListener,
    TollCalculatorAlertsFragment.OnSelectTollCalculatorAlertListener {

    /**
     * Nullable backing for the view binding. It is set in onCreateView and nulled in
     * onDestroyView, so the fragment holds no views after its view is gone.
     */
    private var _binding: FragmentTollCalculatorBinding? = null
    /**
     * Non-null accessor that throws while _binding is null. For that reason the EventBus handlers
     * and the snowplow fade-out listener check _binding instead of using this.
     */
    internal val binding get() = _binding!!
    /**
     * Behavior of the toll estimate drawer. The cast in initBottomSheetBehavior needs the layout
     * to declare a LockableBottomSheetBehavior, which supplies the setAllowUserDragging call each
     * drawer state uses.
     */
    private var bottomSheetBehavior: LockableBottomSheetBehavior<*>? = null
    /**
     * Parallel left and right highway lines that replace highwayPath when the zoom passes
     * ZOOM_HWY_DETAIL. Both start hidden in onMapReady.
     */
    private var detailedHighwayPathLeft: Polyline? = null
    private var detailedHighwayPathRight: Polyline? = null
    /**
     * Single highway polyline shown at lower zooms. updateRouteOnMap switches it to the alternate
     * colour while a route is drawn.
     */
    private var highwayPath: Polyline? = null
    private var listener: NavigationDrawerListener? = null
    /**
     * Selected entrance and exit location IDs. They are numeric strings because updateRouteOnMap
     * compares them with toInt. They live on the fragment, not the view, so initEntranceAndExit
     * can restore them on resume.
     */
    internal var currentEntranceID: String? = null
    internal var currentExitID: String? = null

    // keyed by location ID
    private var locationMarkers: MutableMap<String, Marker> = mutableMapOf()

    // keyed by location ID
    private var labelMarkers: MutableMap<String, Marker> = mutableMapOf()

    /**
     * Pin for the device's last known location, replaced on each tap of the my-location button.
     */
    internal var currentLocationMarker: Marker? = null
    /**
     * Records whether location markers are visible, so handleZoomChange toggles them only when the
     * zoom crosses ZOOM_LOCATION_MARKER.
     */
    private var locationMarkersShowing: Boolean = false

    // static alerts for the current route
    private var alertsForRoute = listOf<Any>()

    // all active alerts
    private var alerts = listOf<Any>()
    /**
     * Every closure segment polyline from the last updateMapViewAlerts. detailedAlertPolylines is
     * the subset whose alert belongs to a rollup group, and only that subset is hidden at low
     * zoom.
     */
    private val alertPolylines = ArrayList<Polyline>()
    private val detailedAlertPolylines = ArrayList<Polyline>()

    /**
     * alertMarkers holds one marker per alert, and detailedAlertMarkers is the subset in rollup
     * groups. combinedAlertMarkers holds one count badge per group. handleZoomChange shows either
     * the detailed subset or the badges.
     */
    private val alertMarkers = ArrayList<Marker>()
    private val detailedAlertMarkers = ArrayList<Marker>()
    private val combinedAlertMarkers = ArrayList<Marker>()
    /**
     * One marker per maintenance vehicle, matched to new poll results by vehicleName in
     * updateSnowplowMarkers. The detailed and combined lists are rebuilt from these markers by
     * updateCombinedSnowplowMarkers after each poll.
     */
    private val maintenanceVehicleMarkers = ArrayList<Marker>()
    private val combinedSnowplowMarkers = ArrayList<Marker>()
    private val detailedSnowplowMarkers = ArrayList<Marker>()

    /**
     * True while detailed alert markers and polylines are visible and rollup badges are hidden.
     * updateMapViewAlerts sets it to the opposite of what the zoom calls for, to force a refresh.
     */
    private var alertRollupShowing: Boolean = false
    /**
     * True while the parallel highway lines are shown in place of highwayPath.
     */
    private var detailedHighwayShowing: Boolean = false
    /**
     * Vehicle type code from the user profile or trip settings. updateVehicleIcon knows codes 1,
     * 2, 3, 4 and 6. checkHeavyVehicleHaveTransponder warns for codes above 3 without a
     * transponder.
     */
    internal var vehicleType: Int = 0
    /**
     * Whether the estimate assumes a transponder. It zeroes the shown camera charge and selects
     * the transponder total.
     */
    private var hasTransponder: Boolean = false
    /**
     * Route length, formatted with R.string.f_km in the drawer's distance-and-alerts text.
     */
    internal var totalDistance: Double = 0.0
    /**
     * One Calendar reused for the departure time. getTravelTime overwrites it with the current
     * time while isLeaveNow is true.
     */
    private val travelTime = Calendar.getInstance()
    /**
     * Stays true until the date-time popup returns a non-zero timestamp. A zero timestamp switches
     * back to leaving now.
     */
    private var isLeaveNow = true
    private var dateTimePopup: DateTimePopup? = null

    private var alertCarFragment: AlertCarAnimationFragment? = null

    /**
     * Built in onCreate from the cached map and zone data in DataModelManager.
     */
    private var routeGenerator: RouteGenerator? = null
    /**
     * Highlighted route for the current entrance and exit. Each updateRouteOnMap call removes it
     * before anything else.
     */
    private var routePolyline:Polyline? = null
    private var isMapReady = false
    internal var map: GoogleMap? = null
    /**
     * Entrance and exit pins, created hidden at (0,0) in onMapReady. updateRouteOnMap moves them
     * onto the selected location markers.
     */
    private var entranceMarker: Marker? = null
    private var exitMarker: Marker? = null
    /**
     * Pin added when a location marker is tapped. It is removed when another location is tapped or
     * the interchange drawer is hidden.
     */
    private var selectedLocationMarker: Marker? = null
    private var interchangeDrawer: InterchangeDrawer? = null
    /**
     * Epoch millis of the last successful alert fetch. Its start value of 0 makes the first
     * onResume without a push message refetch, because far more than 60000 ms separate it from the
     * clock.
     */
    private var lastAlertFetchTime: Long = 0L
    /**
     * One-shot flag set when the user turns snowplow polling on. It makes only the next poll
     * result show the snowplow count message.
     */
    private var winterOperationsStatusTapped = false
    /**
     * True while individual snowplow markers are visible and rollup badges are hidden.
     * updateCombinedSnowplowMarkers sets it against the zoom to force a refresh.
     */
    private var snowplowRollupShowing: Boolean = false
    /**
     * Peek heights in pixels for each drawer state, filled by calculatePeekHeight. They also place
     * the snowplow message and set the map's bottom padding.
     */
    private var emptyDrawerPeekHeight = 0
    private var errorDrawerPeekHeight = 0
    private var filledDrawerPeekHeight = 0
    /**
     * Main-thread handler for the delayed survey post. onPause drops its pending callbacks, so the
     * survey event is not posted while the fragment is paused.
     */
    private var surveyHandler = Handler(Looper.getMainLooper())
    /**
     * Whether an entrance and an exit are chosen. updateToll needs both, and swapEntranceAndExit
     * reads them alongside the IDs.
     */
    private var entranceSet = false
    private var exitSet = false

    /**
     * Current drawer state. The four show*Drawer methods are the only writers, and the
     * bottom-sheet callback, updateToll and onFetchedMaintVehicles read it.
     */
    private var tollEstimateDrawerState = TollEstimateDrawerState.EMPTY
    /**
     * EMPTY has no full route and no dragging. ERROR shows a message and blocks dragging and
     * expansion. FILLED is the draggable collapsed estimate. EXPANDED shows the scrollable detail
     * view.
     */
    enum class TollEstimateDrawerState {
        EMPTY, ERROR, FILLED, EXPANDED
    }

    companion object {
        private val TAG = TollCalculatorFragment::class.java.name
        /**
         * Shared EventModelManager that supplies alerts and answers type, position and ID
         * questions about them.
         */
        private val eventModelManager = EventModelManager.INSTANCE
        fun newInstance(): TollCalculatorFragment = TollCalculatorFragment()

        /**
         * Request codes for startActivityForResult, dispatched on in onActivityResult. The first
         * two are also passed to SelectLocationActivity as the selection type.
         */
        private const val REQUEST_SELECT_ENTRANCE = 1
        private const val REQUEST_SELECT_EXIT = 2
        private const val REQUEST_TRIP_SETTINGS = 3

        /**
         * Map drawing order, lowest first: the route lies under closure segments, which lie under
         * interchange markers. Then come the entrance and exit pins, then labels and the selected
         * pin, with alerts and snowplows on top.
         */
        private const val ROUTE_Z_INDEX = 2
        private const val ALERT_SEGMENT_PARTIAL_Z_INDEX = 3
        private const val ALERT_SEGMENT_FULL_BASE_Z_INDEX = 4
        private const val ALERT_SEGMENT_FULL_DETAIL_Z_INDEX = 5
        private const val LOCATION_Z_INDEX = 6
        private const val ROUTE_INTERCHANGE_Z_INDEX = 7
        private const val SELECTED_LOCATION_Z_INDEX = 8
        private const val ALERT_Z_INDEX = 9
        private const val SNOWPLOW_Z_INDEX = 10

        /**
         * Incident type checked in showAlertDetail to choose the collision wording for a partial
         * closure.
         */
        private const val ALERT_TYPE_COLLISION = "COLLISION"

        /**
         * Initial camera target and zoom for onMapReady. Zoom 10.0 is above ZOOM_LOCATION_MARKER,
         * so location markers appear once handleZoomChange first runs.
         */
        private const val MAP_INITIAL_LAT = 43.768974f
        private const val MAP_INITIAL_LNG = -79.413060f
        private const val MAP_INITIAL_ZOOM = 10.0f

        /**
         * Thresholds for handleZoomChange: location markers show above 9.7, detailed alerts and
         * snowplows at 12 and above, and parallel highway lines above 14.
         */
        private const val ZOOM_LOCATION_MARKER = 9.7f
        private const val ZOOM_ALERT_ROLLUP = 12.0f
        private const val ZOOM_HWY_DETAIL = 14.0f

    }

    /**
     * Applies zoom-dependent visibility to four layers. Each show flag records the current state,
     * so a layer is touched only when the zoom crosses its threshold. For example, moving from 11
     * to 13 with alertRollupShowing false shows detailed alerts, hides the badges and sets the
     * flag; a later move to 13.5 changes nothing. With no map the zoom reads as 0, which counts as
     * below every threshold.
     */
    private fun handleZoomChange() {
        val zoom = this.map?.cameraPosition?.zoom ?: 0.0f

        // Both comparisons are strict, so at exactly 9.7 neither branch runs and the markers keep
        // their current visibility.
        if (zoom > ZOOM_LOCATION_MARKER && !locationMarkersShowing) {
            for (id in locationMarkers.keys) {
                locationMarkers[id]?.setVisible(true)
            }
            locationMarkersShowing = true
        } else if (zoom < ZOOM_LOCATION_MARKER && locationMarkersShowing) {
            for (id in locationMarkers.keys) {
                locationMarkers[id]?.setVisible(false)
            }
            locationMarkersShowing = false
        }

        "$zoom"
        // Uses >= so zoom 12 itself already shows detailed alerts. That is the level a rollup
        // badge tap zooms to.
        if (zoom >= ZOOM_ALERT_ROLLUP && !alertRollupShowing) {
            for (marker in detailedAlertMarkers) {
                marker.setVisible(true)
            }
            for (polyline in detailedAlertPolylines) {
                polyline.setVisible(true)
            }
            for (marker in combinedAlertMarkers) {
                marker.setVisible(false)
            }
            alertRollupShowing = true
        } else if (zoom < ZOOM_ALERT_ROLLUP && alertRollupShowing) {
            for (marker in detailedAlertMarkers) {
                marker.setVisible(false)
            }
            for (polyline in detailedAlertPolylines) {
                polyline.setVisible(false)
            }
            for (marker in combinedAlertMarkers) {
                marker.setVisible(true)
            }
            alertRollupShowing = false
        }

        // Snowplows share the alert threshold but keep their own flag, because their markers are
        // rebuilt on each poll, apart from alert fetches.
        if (zoom >= ZOOM_ALERT_ROLLUP && !snowplowRollupShowing) {
            for (marker in detailedSnowplowMarkers) {
                marker.setVisible(true)
            }
            for (marker in combinedSnowplowMarkers) {
                marker.setVisible(false)
            }
            snowplowRollupShowing = true
        } else if (zoom < ZOOM_ALERT_ROLLUP && snowplowRollupShowing) {
            for (marker in detailedSnowplowMarkers) {
                marker.setVisible(false)
            }
            for (marker in combinedSnowplowMarkers) {
                marker.setVisible(true)
            }
            snowplowRollupShowing = false
        }

        // Exactly 14 matches neither branch, so the highway keeps its current style. The max zoom
        // preference of 15 leaves room above the threshold.
        if (zoom > ZOOM_HWY_DETAIL && !detailedHighwayShowing) {
            highwayPath?.setVisible(false)
            detailedHighwayPathLeft?.setVisible(true)
            detailedHighwayPathRight?.setVisible(true)
            detailedHighwayShowing = true
        } else if (zoom < ZOOM_HWY_DETAIL && detailedHighwayShowing) {
            highwayPath?.setVisible(true)
            detailedHighwayPathLeft?.setVisible(false)
            detailedHighwayPathRight?.setVisible(false)
            detailedHighwayShowing = false
        }
    }

    /**
     * Gives a highway polyline the base 5 dp width and brand colour. A null polyline is ignored.
     */
    private fun initHighwayPathStyle(polyline: Polyline?) {
        polyline?.width = Util.convertDpToPixel(requireContext(), 5.0f).toFloat()
        polyline?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColor)
    }

    /**
     * Sizes the drawer to 85% of the activity height; for example, 2000 px gives 1700 px. It then
     * enters the EMPTY state. calculatePeekHeight must run before showEmptyDrawer, which reads
     * emptyDrawerPeekHeight.
     */
    private fun initBottomDrawer() {
        val screenHeight = Util.getActivityHeight(requireActivity())
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.layoutParams.height =
            floor((screenHeight * 0.85)).toInt()
        initBottomSheetBehavior()
        calculatePeekHeight()
        hideErrorStatus()
        showEmptyDrawer()
    }

    /**
     * Converts fixed dp peek heights to pixels for the current density. The ERROR peek is the
     * tallest, to fit the error message.
     */
    private fun calculatePeekHeight() {
        emptyDrawerPeekHeight = Util.convertDpToPixel(requireContext(), 126F)
        errorDrawerPeekHeight = Util.convertDpToPixel(requireContext(), 200F)
        filledDrawerPeekHeight = Util.convertDpToPixel(requireContext(), 170F)
    }

    /**
     * Attaches the drag callback that keeps tollEstimateDrawerState in step with the sheet's
     * physical state.
     */
    private fun initBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.tollEstimateDrawer.layoutTollEstimateDrawer) as LockableBottomSheetBehavior<*>
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Collapsing returns to FILLED or EMPTY, depending on whether both endpoints are set.
            // Every other new state, including dragging and settling, is handled as an expansion.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This callback detects a drag event on the toll estimate drawer.
                // It has the effect of expanding it when dragged up and collapsing it when dragging down.
                // We want to prevent the expansion of the drawer in the error drawer state.
                if (tollEstimateDrawerState == TollEstimateDrawerState.ERROR) {
                    return
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (entranceSet && exitSet) {
                        showFilledDrawer()
                    } else {
                        showEmptyDrawer()
                    }
                } else {
                    showExpandedDrawer()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        })
    }

    /**
     * Opens the date-time popup preset to the departure time, which is the current time when
     * leaving now.
     */
    private val onClickTravelTimeView: View.OnClickListener = View.OnClickListener {
        dateTimePopup?.show(getTravelTime())
    }

    /**
     * Passes the current vehicle type and transponder flag to TripSettingsActivity. The result
     * returns under the same extra keys and is handled as REQUEST_TRIP_SETTINGS.
     */
    private val onClickVehicleSettingsButton: View.OnClickListener = View.OnClickListener {
        val intent = Intent(requireContext(), TripSettingsActivity::class.java)
        intent.putExtra("com.mobile.a407.selfserviceandroid.tollcalculator.VEHICLE_TYPE", vehicleType)
        intent.putExtra("com.mobile.a407.selfserviceandroid.tollcalculator.HAS_TRANSPONDER", hasTransponder)
        startActivityForResult(intent, REQUEST_TRIP_SETTINGS)
    }

    /**
     * Puts the saved entrance and exit back on the drawer text and map labels after onResume
     * refreshes alerts. It reads titles from locationMarkers, so onMapReady must already hold a
     * marker for each saved ID.
     */
    private fun initEntranceAndExit() {
        if (currentEntranceID == null && currentExitID == null) {
            return
        }
        var entrance:Marker? = null
        var exit:Marker? = null
        if (currentEntranceID != null) {
            entrance = locationMarkers[currentEntranceID]!!
            // updateEntrance hides the label for the ID it re-applies, so showLocationLabel must
            // follow it to show the label again.
            updateEntrance(currentEntranceID, entrance.getTitle())
            showLocationLabel(currentEntranceID)
        }
        if (currentExitID != null) {
            exit = locationMarkers[currentExitID]!!
            updateExit(currentExitID, exit.getTitle())
            showLocationLabel(currentExitID)
        }

        // Re-queries route alerts so the drawer matches any alerts fetched just before this call.
        updateTollCalculatorAlerts()
    }

    /**
     * Marks the entrance as set and hides the old entrance's label before replacing the ID. Labels
     * come back through updateRouteOnMap or showLocationLabel.
     */
    private fun updateEntrance(id: String?, name: String?) {
        entranceSet = true
        hideLocationLabel(currentEntranceID)
        currentEntranceID = id
        binding.tollEstimateDrawer.selectEntrance.setText(name ?: "")
    }

    /**
     * Mirror of updateEntrance for the exit.
     */
    private fun updateExit(id: String?, name: String?) {
        exitSet = true
        hideLocationLabel(currentExitID)
        currentExitID = id
        binding.tollEstimateDrawer.selectExit.setText(name ?: "")
    }

    /**
     * Swaps the endpoints, including a half-filled selection. With only entrance A set, the
     * entrance is cleared and the exit becomes A. With entrance A and exit B, the result is
     * entrance B and exit A. Nothing happens when neither is set or both hold the same ID.
     */
    private fun swapEntranceAndExit() {
        if (!entranceSet && !exitSet) return
        if (entranceSet && currentEntranceID == currentExitID) return
        if (exitSet && currentExitID == currentEntranceID) return

        // The entrance values are captured first, because updateEntrance overwrites
        // currentEntranceID and the entrance text.
        val prevEntranceSet = entranceSet
        val prevEntranceID = currentEntranceID
        val prevEntranceText = binding.tollEstimateDrawer.selectEntrance.text as String
        if (exitSet) {
            updateEntrance(currentExitID, binding.tollEstimateDrawer.selectExit.text as String)
        } else if (entranceSet) {
            clearEntrance()
        }
        if (prevEntranceSet) {
            updateExit(prevEntranceID, prevEntranceText)
        } else if (exitSet) {
            clearExit()
        }

        // Both callbacks refresh route alerts. Only success draws the route; failure, such as a
        // cleared endpoint, removes it.
        updateToll(true, {updateTollCalculatorAlerts(); updateRouteOnMap(true)}, {updateTollCalculatorAlerts(); updateRouteOnMap(false)})
    }

    /**
     * Resets the entrance and hides its pin. Route colours and icons are reset separately by
     * updateRouteOnMap(false).
     */
    private fun clearEntrance() {
        hideLocationLabel(currentEntranceID)
        currentEntranceID = null
        entranceSet = false
        binding.tollEstimateDrawer.selectEntrance.setText("")
        entranceMarker?.isVisible = false
    }

    private fun clearExit() {
        hideLocationLabel(currentExitID)
        currentExitID = null
        exitSet = false
        binding.tollEstimateDrawer.selectExit.setText("")
        exitMarker?.isVisible = false
    }

    /**
     * Requests an estimate for the current endpoints and travel time. Without both endpoints it
     * runs onFailure at once and sends nothing. Otherwise it shows the progress bar and validates
     * through ReCaptchaManager with a TollCalculatorFragmentUpdateTollRequest that receives the
     * timestamp and onFailure. Its success block updates the heavy-vehicle warning, collapses the
     * drawer and runs onSuccess.
     */
    private fun updateToll(trackEstimate: Boolean = true, onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        if (!entranceSet || !exitSet) {
            onFailure()
            return
        }
        if (trackEstimate) {
            GoogleAnalyticsManager.INSTANCE.trackTollEstimated()
        }

        // Leaving ERROR through showFilledDrawer also clears the error styling before the new
        // request.
        if (tollEstimateDrawerState == TollEstimateDrawerState.EMPTY ||
            tollEstimateDrawerState == TollEstimateDrawerState.ERROR) {
            showFilledDrawer()
        }

        // The request timestamp is built from getTravelTime in the America/Toronto zone with this
        // fixed pattern, so leaving now reads the clock at this moment.
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("America/Toronto")
        val timestamp = sdf.format(Date(getTravelTime().timeInMillis)) + "Z"
        binding.progressBar.visibility = View.VISIBLE
        // Validation runs in lifecycleScope, which ties the coroutine to the fragment's lifecycle.
        lifecycleScope.launch {
            ReCaptchaManager.validate("toll_calculator", TollCalculatorFragmentUpdateTollRequest(this@TollCalculatorFragment, timestamp, onFailure) {
                checkHeavyVehicleHaveTransponder()
                closeBottomDrawer()
                onSuccess()
            })
        }
    }

    /**
     * Formats the trip charge as Canadian currency; for example, 12.5 becomes "$12.50".
     */
    internal fun getTripCharge(response: TollRateResponse): String {
        return NumberFormat.getCurrencyInstance(Locale.CANADA).format(response.ttc)
    }

    /**
     * With a transponder the camera charge shows as zero, whatever response.vtc holds.
     */
    internal fun getCameraCharge(response: TollRateResponse): String {
        return NumberFormat.getCurrencyInstance(Locale.CANADA).format(if (hasTransponder) 0.00 else response.vtc)
    }

    internal fun getTotalToll(response: TollRateResponse): String {
        return NumberFormat.getCurrencyInstance(Locale.CANADA).format(response.totalToll)
    }

    /**
     * Picks total_transponder or total_video from the response according to hasTransponder.
     */
    internal fun getTotalAmount(response: TollRateResponse): String {
        return NumberFormat.getCurrencyInstance(Locale.CANADA)
            .format(if (hasTransponder) response.total_transponder else response.total_video)
    }

    /**
     * Refreshes route alerts only when both endpoints are set; otherwise the earlier list, car
     * markers and alert fragment stay as they are. A non-empty list replaces the alerts fragment
     * through the back stack, so earlier entries do not pile up.
     */
    private fun updateTollCalculatorAlerts() {
        if (entranceSet && exitSet) {
            alertsForRoute = eventModelManager.getStaticAlertsForRoute(currentEntranceID, currentExitID)
            updateAlertsOnCarAnimation(alertsForRoute)

            val alertsCount = alertsForRoute.size
            if (alertsCount == 0) {
                hideTollCalculatorAlerts()
            } else {
                showTollCalculatorAlerts(alertsCount)

                // Remove previous alerts details list
                childFragmentManager.popBackStackImmediate()

                // The fragment gets the same list instance that onSelectTollCalculatorAlert
                // indexes into, so the selected indexes line up.
                val fragment = TollCalculatorAlertsFragment.newInstance(alertsForRoute, this)
                childFragmentManager.beginTransaction().add(R.id.toll_alerts_container, fragment).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Builds one flag per alert in list order, true for full closures. For example, [full closure,
     * partial closure] gives [true, false].
     */
    private fun updateAlertsOnCarAnimation(alerts: List<Any>) {
        val fullClosureFlags = ArrayList<Boolean>()
        for (alert in alerts) {
            if (EventModelManager.INSTANCE.isFullClosure(alert)) {
                fullClosureFlags.add(true)
                continue
            }
            fullClosureFlags.add(false)
        }
        alertCarFragment?.addAlertMarkers(fullClosureFlags)
    }

    /**
     * With no alerts, hides the container and appends the no-delays text to the formatted
     * distance.
     */
    private fun hideTollCalculatorAlerts() {
        binding.tollEstimateDrawer.tollAlertsContainer.visibility = View.GONE
        binding.tollEstimateDrawer.tripDistanceAndAlerts.text =
            String.format("%s, no delays found", getString(R.string.f_km, totalDistance))
    }

    /**
     * Uses the singular string for exactly one alert and the counted string otherwise, then joins
     * it to the formatted distance.
     */
    private fun showTollCalculatorAlerts(alertsCount: Int) {
        val alertsSizeString = if (alertsCount == 1) {
            getString(R.string.one_alert)
        } else {
            getString(R.string.d_alerts, alertsCount)
        }

        binding.tollEstimateDrawer.tripDistanceAndAlerts.text =
            String.format("%s, and %s", getString(R.string.f_km, totalDistance), alertsSizeString)
        binding.tollEstimateDrawer.tollAlertsContainer.visibility = View.VISIBLE
        binding.tollEstimateDrawer.tripDistanceAndAlerts.visibility = View.VISIBLE
    }

    /**
     * EMPTY state: dragging off and the shortest peek. Leaving ERROR this way also removes the
     * error styling.
     */
    private fun showEmptyDrawer() {
        if (tollEstimateDrawerState == TollEstimateDrawerState.ERROR) {
            hideErrorStatus()
        }
        tollEstimateDrawerState = TollEstimateDrawerState.EMPTY
        bottomSheetBehavior?.let { behavior ->
            behavior.setAllowUserDragging(false)
            behavior.setPeekHeight(emptyDrawerPeekHeight)
        }
        binding.tollEstimateDrawer.apply {
            drawerTopMargin.visibility = View.VISIBLE
            drawerHandle.visibility = View.GONE
            closeButton.visibility = View.GONE
            drawerStatus.visibility = View.GONE
            detailView.visibility = View.GONE
            tollScrollView.isNestedScrollingEnabled = false
        }
    }

    /**
     * ERROR state: dragging off so the sheet cannot be pulled open, a taller peek for the message,
     * and error styling on both selectors.
     */
    internal fun showErrorDrawer(errorMessage: String) {
        tollEstimateDrawerState = TollEstimateDrawerState.ERROR
        bottomSheetBehavior?.let { behavior ->
            behavior.setAllowUserDragging(false)
            behavior.setPeekHeight(errorDrawerPeekHeight)
        }
        binding.tollEstimateDrawer.apply {
            drawerTopMargin.visibility = View.VISIBLE
            drawerHandle.visibility = View.GONE
            closeButton.visibility = View.GONE
            drawerStatus.visibility = View.GONE

            detailView.visibility = View.GONE
            showErrorStatus(errorMessage)
            tollScrollView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Returns both selectors to the plain grey background and hides the error icons and text.
     */
    private fun hideErrorStatus() {
        binding.tollEstimateDrawer.apply {
            selectEntrance.setBackgroundResource(R.drawable.round_light_grey_background)
            selectExit.setBackgroundResource(R.drawable.round_light_grey_background)
            entranceError.visibility = View.GONE
            exitError.visibility = View.GONE
            errorMessageText.visibility = View.GONE
        }
    }

    /**
     * Puts the orange-bordered background on both selectors and shows the icons and the given
     * message.
     */
    private fun showErrorStatus(errorMessage: String) {
        binding.tollEstimateDrawer.apply {
            selectEntrance.setBackgroundResource(R.drawable.round_orange_border_greay_background)
            selectExit.setBackgroundResource(R.drawable.round_orange_border_greay_background)
            entranceError.visibility = View.VISIBLE
            exitError.visibility = View.VISIBLE
            errorMessageText.text = errorMessage
            errorMessageText.visibility = View.VISIBLE
        }
    }

    /**
     * FILLED state: dragging on, the filled peek, handle, close button and summary visible, and
     * detail hidden. It also tells the car animation that it will play.
     */
    private fun showFilledDrawer() {
        if (tollEstimateDrawerState == TollEstimateDrawerState.ERROR) {
            hideErrorStatus()
        }
        tollEstimateDrawerState = TollEstimateDrawerState.FILLED
        bottomSheetBehavior?.let { behavior ->
            behavior.setAllowUserDragging(true)
            behavior.setPeekHeight(filledDrawerPeekHeight)
        }
        binding.tollEstimateDrawer.apply {
            drawerTopMargin.visibility = View.GONE
            drawerHandle.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
            drawerStatus.visibility = View.VISIBLE
            detailView.visibility = View.GONE
            tollScrollView.isNestedScrollingEnabled = false
        }
        alertCarFragment?.willPlayAnimation(true)
    }

    /**
     * EXPANDED state, reached only from the drag callback. It shows the detail view scrolled to
     * the top, enables nested scrolling so the content scrolls inside the sheet, and starts the
     * car animation. It leaves error styling alone because the callback never expands from ERROR.
     */
    private fun showExpandedDrawer() {
        tollEstimateDrawerState = TollEstimateDrawerState.EXPANDED
        bottomSheetBehavior?.let { behavior ->
            behavior.setAllowUserDragging(true)
            behavior.setPeekHeight(filledDrawerPeekHeight)
        }
        binding.tollEstimateDrawer.apply {
            drawerTopMargin.visibility = View.GONE
            drawerHandle.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
            drawerStatus.visibility = View.GONE
            detailView.visibility = View.VISIBLE
            tollScrollView.scrollTo(0, 0)
            tollScrollView.isNestedScrollingEnabled = true
        }
        alertCarFragment?.startAnimation()
    }

    /**
     * When the sheet is not already collapsed, this fires onStateChanged, which then picks FILLED
     * or EMPTY.
     */
    internal fun closeBottomDrawer() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Shows the warning for vehicle codes above 3 without a transponder and clears it in every
     * other case. For example, code 4 without a transponder warns, while code 4 with one, or code
     * 2, does not.
     */
    private fun checkHeavyVehicleHaveTransponder() {
        if (vehicleType > 3) {
            if (!hasTransponder) {
                showHeavyVehicleWarning()
                return
            }
        }
        hideHeavyVehicleWarning()
    }

    /**
     * Refreshes the shared Calendar to now while leaving now; otherwise it returns the chosen time
     * unchanged. Callers receive the shared instance itself.
     */
    private fun getTravelTime(): Calendar {
        if (isLeaveNow) {
            travelTime.timeInMillis = System.currentTimeMillis()
        }
        return travelTime
    }

    /**
     * Shows the leaving-now string in both travel-time views, or the popup's formatted string once
     * a time is chosen.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateTravelTimeView(dateTimeStr: String) {
        if (isLeaveNow) {
            binding.tollEstimateDrawer.travelTime.setText(R.string.leaving_now)
            binding.tollEstimateDrawer.inputTravelTime.setText(R.string.leaving_now)
        } else {
            binding.tollEstimateDrawer.travelTime.text = dateTimeStr
            binding.tollEstimateDrawer.inputTravelTime.text = dateTimeStr
        }
    }

    /**
     * Turns the total's backgrounds red, shows the warning row and icon, and shrinks the total
     * text to 12 sp. hideHeavyVehicleWarning reverses each change with blue backgrounds and 16 sp.
     */
    private fun showHeavyVehicleWarning() {
        binding.tollEstimateDrawer.totalTollBackground.setBackgroundResource(R.drawable.half_round_red_background)
        binding.tollEstimateDrawer.totalTollLargeBackground.setBackgroundResource(R.drawable.half_round_red_background)
        binding.tollEstimateDrawer.rlHeavyVehicleWarning.visibility = View.VISIBLE
        binding.tollEstimateDrawer.iconWarningWhite.visibility = View.VISIBLE
        binding.tollEstimateDrawer.totalToll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    private fun hideHeavyVehicleWarning() {
        binding.tollEstimateDrawer.totalTollBackground.setBackgroundResource(R.drawable.half_round_dark_blue_background)
        binding.tollEstimateDrawer.totalTollLargeBackground.setBackgroundResource(R.drawable.half_round_dark_blue_background)
        binding.tollEstimateDrawer.rlHeavyVehicleWarning.visibility = View.GONE
        binding.tollEstimateDrawer.iconWarningWhite.visibility = View.GONE
        binding.tollEstimateDrawer.totalToll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * Sets both vehicle images for codes 1, 2, 3, 4 and 6. Any other code leaves the images as
     * they were.
     */
    private fun updateVehicleIcon(type: Int) {
        when (type) {
            1 -> {
                binding.tollEstimateDrawer.apply {
                    vehicleSmall.setImageResource(R.drawable.vehicle_motorcycle)
                    vehicleLarge.setImageResource(R.drawable.vehicle_motorcycle)
                }
            }
            2 -> {
                binding.tollEstimateDrawer.apply {
                    vehicleSmall.setImageResource(R.drawable.vehicle_light_small_white)
                    vehicleLarge.setImageResource(R.drawable.vehicle_light_large_white)
                }
            }
            3 -> {
                binding.tollEstimateDrawer.apply {
                    vehicleSmall.setImageResource(R.drawable.vehicle_medium)
                    vehicleLarge.setImageResource(R.drawable.vehicle_medium)
                }
            }
            4 -> {
                binding.tollEstimateDrawer.apply {
                    vehicleSmall.setImageResource(R.drawable.vehicle_heavy_small_white)
                    vehicleLarge.setImageResource(R.drawable.vehicle_heavy_large_white)
                }
            }
            6 -> {
                binding.tollEstimateDrawer.apply {
                    vehicleSmall.setImageResource(R.drawable.vehicle_multi_small_white)
                    vehicleLarge.setImageResource(R.drawable.vehicle_multi_large_white)
                }
            }
        }
    }

    /**
     * Switches both transponder images between the with and without variants.
     */
    private fun updateTransponderIcon(hasTransponder: Boolean) {
        binding.tollEstimateDrawer.apply {
            if (hasTransponder) {
                transponderSmall.setImageResource(R.drawable.icon_transponder_small_white)
                transponderLarge.setImageResource(R.drawable.icon_transponder_large_white)
            } else {
                transponderSmall.setImageResource(R.drawable.icon_notransponder_small_white)
                transponderLarge.setImageResource(R.drawable.icon_notransponder_large_white)
            }
        }
    }

    /**
     * Fetches active alerts and redraws them. The callback does nothing if the fragment was
     * removed in the meantime. lastAlertFetchTime moves only after a successful fetch, so a failed
     * fetch is retried on the next onResume.
     */
    private fun fetchAlerts(callback: () -> Unit = {}) {
        eventModelManager.fetchActiveAlerts { result ->
            if (!isAdded) return@fetchActiveAlerts
            alerts = result
            // updateMapViewAlerts leaves alertRollupShowing opposite to the zoom. The
            // handleZoomChange right after it then gives the new markers the correct visibility.
            updateMapViewAlerts()
            handleZoomChange()
            callback()
            if (!eventModelManager.fetchFailed) {
                lastAlertFetchTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Opening the interchange drawer hides the toll drawer and shows the overlay; a touch on the
     * overlay closes the drawer again.
     */
    private fun showInterchangeDrawer(interchange: Interchange) {
        interchangeDrawer?.show(interchange)
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.GONE
        binding.highlightOverlay.visibility = View.VISIBLE
    }

    /**
     * Returns early when the drawer is already hidden, leaving the toll drawer and overlay as they
     * are. Otherwise it removes the selected pin and restores the toll drawer.
     */
    private fun hideInterchangeDrawer() {
        if (interchangeDrawer?.isHide() == true) {
            return
        }
        selectedLocationMarker?.remove()
        interchangeDrawer?.hide()
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.VISIBLE
        binding.highlightOverlay.visibility = View.GONE
    }

    /**
     * The host must implement NavigationDrawerListener, which the hamburger button uses. Any other
     * host makes attachment fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationDrawerListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() +
                        " must implement NavigationDrawerListener"
            )
        }
    }

    /**
     * Registers with EventBus for the fragment's whole life, until onDestroy, so events can arrive
     * while no view exists. It also builds the RouteGenerator from cached map and zone data,
     * initialises the Maps SDK, and loads the saved vehicle type and transponder flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val mapData = DataModelManager.mapData["2023-04-01"] as Map<String, Any>
        val zones = DataModelManager.zoneData["zones"] as Map<String, Map<String, Map<String, Any>>>
        routeGenerator = RouteGenerator(mapData, zones)
        MapsInitializer.initialize(requireContext())

        vehicleType = UserProfileManager.getTollCalcVehType()
        hasTransponder = UserProfileManager.hasTollCalcTransponder()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTollCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Drops view-bound state: the binding, the map and the snowplow marker lists. Resetting
     * isMapReady makes the next onViewCreated request a new map, and its onMapReady rebuilds the
     * layers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isMapReady = false
        map = null
        maintenanceVehicleMarkers.clear()
        detailedSnowplowMarkers.clear()
        combinedSnowplowMarkers.clear()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Dismissing the interchange drawer runs the same cleanup as a tap on the overlay.
     */
    override fun onDismiss() {
        hideInterchangeDrawer()
    }

    /**
     * Every camera move re-runs the zoom checks. The show flags keep this cheap when no threshold
     * is crossed.
     */
    override fun onCameraMove() {
        handleZoomChange()
    }

    /**
     * A choice in the interchange drawer sets the endpoint and requests the toll, drawing the
     * route on success, then closes the drawer. onExitSelected does the same for the exit.
     */
    override fun onEntrySelected(interchange: Interchange) {
        updateEntrance(interchange.id, interchange.name)
        updateToll(true, { updateTollCalculatorAlerts(); updateRouteOnMap(true) }, { updateTollCalculatorAlerts(); updateRouteOnMap(false) })
        hideInterchangeDrawer()
    }

    override fun onExitSelected(interchange: Interchange) {
        updateExit(interchange.id, interchange.name)
        updateToll(true, { updateTollCalculatorAlerts(); updateRouteOnMap(true) }, { updateTollCalculatorAlerts(); updateRouteOnMap(false) })
        hideInterchangeDrawer()
    }

    /**
     * Shows the snowplow button only when WinterOperationsManager reports snowplows available at
     * the current time. Its click toggles maintenance-vehicle polling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchedAppConfig(event: FetchedAppConfigEvent?) {
        if (_binding == null) return
        if (WinterOperationsManager.isAvailableSnowplow(Calendar.getInstance())) {
            binding.snowplowButton.setOnClickListener(View.OnClickListener {
                // Stopping polling removes the snowplow markers and badges from the map, empties
                // all three lists, and restores the white button style.
                if (WinterOperationsManager.currentlyPolling) {
                    WinterOperationsManager.stopPollingForMaintenanceVehicles()

                    binding.snowplowButton.setBackgroundResource(R.drawable.background_snowplow_button_white)
                    binding.snowflakeImage.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_dark_text_color
                        )
                    )

                    for (marker in maintenanceVehicleMarkers) {
                        marker.remove()
                    }
                    for (marker in combinedSnowplowMarkers) {
                        marker.remove()
                    }
                    maintenanceVehicleMarkers.clear()
                    detailedSnowplowMarkers.clear()
                    combinedSnowplowMarkers.clear()
                } else {
                    // Starting polling sets the one-shot flag, so the first result shows the count
                    // message.
                    winterOperationsStatusTapped = true
                    WinterOperationsManager.startPollingForMaintenanceVehicles()

                    binding.snowplowButton.setBackgroundResource(R.drawable.background_snowplow_button_blue)
                    binding.snowflakeImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                }
            })
            binding.snowplowButton.visibility = View.VISIBLE
        } else {
            binding.snowplowButton.visibility = View.GONE
        }
    }

    /**
     * Handles each poll result. It shows the count message if the user just started polling, then
     * updates the individual markers and rebuilds the rollup badges, in that order because the
     * badges are grouped from the updated markers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchedMaintVehicles(event: FetchedMaintVehicles) {
        if (_binding == null) return
        "event=${Gson().toJson(event)}"
        val vehicles = event.vehicles
        if (winterOperationsStatusTapped) {
            binding.snowplowMessageTextView.text = getString(R.string.snowplow_message, vehicles.size)
            val offset = Util.convertDpToPixel(requireContext(), 24F)
            // Places the message 24 dp above the drawer's current peek; in FILLED that is 170 dp
            // plus 24 dp, in pixels. In EXPANDED the offset is 0, so the message is skipped, but
            // the flag is still cleared.
            val bottomOffset = when(tollEstimateDrawerState) {
                TollEstimateDrawerState.EMPTY -> emptyDrawerPeekHeight + offset
                TollEstimateDrawerState.ERROR -> errorDrawerPeekHeight + offset
                TollEstimateDrawerState.FILLED -> filledDrawerPeekHeight + offset
                else -> 0
            }
            if (bottomOffset > 0) {
                (binding.snowplowMessageView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomOffset
                binding.snowplowMessageView.visibility = View.VISIBLE
                binding.snowplowMessageView.alpha = 1f
                // Fades out after 3 s over 500 ms. The end listener goes through _binding because
                // the view may be destroyed by then.
                binding.snowplowMessageView.animate()
                    .setStartDelay(3000).alpha(0f).setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            _binding?.snowplowMessageView?.visibility = View.GONE
                        }
                    })
            }
            winterOperationsStatusTapped = false
        }

        updateSnowplowMarkers(vehicles)
        updateCombinedSnowplowMarkers(maintenanceVehicleMarkers)
    }

    /**
     * Builds the map layers once per map: style and zoom limits, the highway line and its parallel
     * detail lines, hidden location and label markers for types 0 and 1, and hidden entrance and
     * exit pins. It then fetches alerts. The bottom padding adds the filled peek height, which
     * onViewCreated computes before requesting the map, so the camera centres above the drawer.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.apply {
            setBuildingsEnabled(false)
            setOnMarkerClickListener(this@TollCalculatorFragment)
            setOnCameraMoveListener(this@TollCalculatorFragment)
            setPadding(50, 50, 50, filledDrawerPeekHeight + 50)
            // Zoom limits of 5 to 15 keep the ZOOM_HWY_DETAIL threshold of 14 reachable.
            setMinZoomPreference(5F)
            setMaxZoomPreference(15F)
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(MAP_INITIAL_LAT.toDouble(), MAP_INITIAL_LNG.toDouble()), MAP_INITIAL_ZOOM))
            setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        }

        // Full-length highway between location IDs "1" and "66", the same range the marker loop
        // walks below.
        val level0Coordinates =
            DataModelManager.coordinatesBetweenLocations("1", "66", true, false)

        highwayPath = googleMap.addPolyline(PolylineOptions().addAll(level0Coordinates))

        initHighwayPathStyle(highwayPath)

        detailedHighwayShowing = false

        val parallelCoordinates = DataModelManager.parallelCoordinatesBetweenLocations("1", "66", false)

        val parallelCoordinatesLeft = parallelCoordinates["l_coordinates"]
        val parallelCoordinatesRight = parallelCoordinates["r_coordinates"]

        // Detail lines start hidden and are shown by handleZoomChange above ZOOM_HWY_DETAIL. A
        // side with no coordinates is not drawn.
        if (parallelCoordinatesLeft != null) {
            detailedHighwayPathLeft = googleMap.addPolyline(
                PolylineOptions().addAll(
                    parallelCoordinatesLeft
                )
            )
            detailedHighwayPathLeft?.isVisible = false
            initHighwayPathStyle(detailedHighwayPathLeft)
        }
        if (parallelCoordinatesRight != null) {
            detailedHighwayPathRight = googleMap.addPolyline(
                PolylineOptions().addAll(
                    parallelCoordinatesRight
                )
            )
            detailedHighwayPathRight?.isVisible = false
            initHighwayPathStyle(detailedHighwayPathRight)
        }

        // Markers from an earlier map are dropped. Resetting the flag matches the new markers,
        // which all start hidden.
        locationMarkers.clear()
        labelMarkers.clear()
        locationMarkersShowing = false

        // One IconGenerator styles every label; makeIcon renders each short name into its own
        // bitmap.
        val labelMarkerIconGenerator = IconGenerator(requireContext())
        labelMarkerIconGenerator.setContentPadding(16, 10, 16, 10)
        labelMarkerIconGenerator.setTextAppearance(R.style.MapLabelText)
        labelMarkerIconGenerator.setBackground(ResourcesCompat.getDrawable(requireContext().resources, R.drawable.label_marker_background, null))

        for (i in "1".toInt().."66".toInt()) {
            val id = i.toString()
            val location = DataModelManager.getLocation(id) as Map<*, *>?
            if (location != null) {
                // Numeric fields are read as Double, so the type is converted to Int before the
                // check.
                val type = (location["type"] as Double?)?.toInt()
                // Only location types 0 and 1 get markers: type 0 uses the full interchange icon
                // and type 1 the half blue one. updateRouteOnMap splits on type 0 in the same way
                // when it recolours.
                if (type == 0 || type == 1) {
                    val lat = (location["lat"] as Double?)?.toFloat() ?: 0F
                    val lng = (location["lng"] as Double?)?.toFloat() ?: 0F
                    val name = location["name"].toString()
                    val shortName = location["short_name"].toString()
                    val initialPosition = LatLng(lat.toDouble(), lng.toDouble())
                    val markerOptions = MarkerOptions()
                        .position(initialPosition)
                        .anchor(0.5F, 0.5F)
                        .title(name)
                        .snippet(name)
                        .zIndex(LOCATION_Z_INDEX.toFloat())

                    if (type == 0) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange))
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_half_blue))
                    }
                    // The location map becomes the tag. onMarkerClick uses it to recognise
                    // location taps and build an Interchange.
                    val marker = googleMap.addMarker(markerOptions)
                    marker?.apply {
                        tag = location
                        isVisible = false
                        locationMarkers[id] = this
                    }
                    // An anchor v of -0.7 draws the label below the location point, and the
                    // z-index puts labels above interchange markers. The label carries the same
                    // tag, so tapping it also opens the interchange drawer.
                    val labelMarkerOptions = MarkerOptions()
                        .position(initialPosition)
                        .anchor(0.5F, -0.7F)
                        .zIndex(SELECTED_LOCATION_Z_INDEX.toFloat())
                        .icon(BitmapDescriptorFactory.fromBitmap(labelMarkerIconGenerator.makeIcon(shortName)))
                    val labelMarker = googleMap.addMarker(labelMarkerOptions)
                    labelMarker?.apply {
                        tag = location
                        isVisible = false
                        labelMarkers[id] = this
                    }
                }
            }
        }

        // The entrance and exit pins are created once, hidden at (0,0), and moved by
        // updateRouteOnMap. The exit anchor sits lower on its icon than the entrance's.
        entranceMarker = googleMap.addMarker(MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_entrance))
            .position(LatLng(0.0, 0.0))
            .anchor(0.5F, 0.5F)
            .zIndex(ROUTE_INTERCHANGE_Z_INDEX.toFloat()).visible(false))

        exitMarker = googleMap.addMarker(MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_exit))
            .position(LatLng(0.0, 0.0))
            .anchor(0.5F, 0.8F)
            .zIndex(ROUTE_INTERCHANGE_Z_INDEX.toFloat()).visible(false))

        // The first alert fetch also calls handleZoomChange, which reveals the location markers at
        // the initial zoom.
        fetchAlerts()
    }

    /**
     * Dispatches on the marker tag: location maps open the interchange drawer with a selected pin,
     * and incidents and scheduled events open the alert detail. ArrayList tags from rollup badges
     * zoom to 12, and maintenance vehicles open the snowplow detail. Returning true suppresses the
     * default info window and camera move.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        if (tag is Map<*, *>) {
            // The alert and snowplow panels close first, so only one bottom panel shows.
            hideAlertDetail()
            hideSnowplowDialog()

            @Suppress("UNCHECKED_CAST")
            val location = tag as Map<String, Any>?
            showInterchangeDrawer(Interchange(location))
            selectedLocationMarker?.remove()
            val lat = (location?.get("lat") as? Double)?.toFloat() ?: 0.0F
            val lng = (location?.get("lng") as? Double)?.toFloat() ?: 0.0F
            val markerOptions = MarkerOptions()
                .position(LatLng(lat.toDouble(), lng.toDouble()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_selected_interchange_pin))
                .anchor(0.5F, 0.9F)
                .zIndex(SELECTED_LOCATION_Z_INDEX.toFloat())
            selectedLocationMarker = map?.addMarker(markerOptions)
            map?.animateCamera(CameraUpdateFactory.newLatLng(selectedLocationMarker?.position!!), 200, null)
        } else if (tag is IncidentsGetResponseItem || tag is ScheduledEventsGetResponseItem) {
            showAlertDetail(tag)
        } else if (tag is ArrayList<*>) {
            // Zoom 12 equals ZOOM_ALERT_ROLLUP, and the >= check makes the badge give way to its
            // detailed markers.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 12.0f))
        } else if (tag is MaintVehiclesGetResponseItem) {
            showSnowplowDetail(tag, marker.position)
        }

        // Consume event and prevent default marker click behaviour
        return true
    }

    /**
     * Cancels the pending survey post scheduled in onResume.
     */
    override fun onPause() {
        super.onPause()
        surveyHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Picks the refresh on return. A pending push message refetches alerts and then shows that
     * alert. Alerts older than 60000 ms are refetched before the route is restored; otherwise the
     * route is restored from cached alerts. If a survey is selected, its timer event is posted
     * after 10 s unless onPause cancels it first.
     */
    override fun onResume() {
        super.onResume()
        Util.makeLightStatusBar(requireActivity())
        when {
            DataModelManager.hasPushMessageID() -> {
                fetchAlerts {
                    showPushNotificationAlert()
                }
            }
            System.currentTimeMillis() - lastAlertFetchTime > 60000 -> { // refetch alerts after 60 secs
                fetchAlerts {
                    initEntranceAndExit()
                }
            }
            else -> {
                initEntranceAndExit()
            }
        }

        val random = SurveyManager.INSTANCE.selectRandomSurvey()
        if (random.isNotEmpty()) {
            surveyHandler.postDelayed({
                EventBus.getDefault().post(ActivateSurveyTimerEvent(random, 0L))
            }, 10000)
        }
    }

    /**
     * idx indexes alertsForRoute, the list handed to the alerts fragment. The drawer is collapsed
     * into FILLED before the alert detail replaces it.
     */
    override fun onSelectTollCalculatorAlert(idx: Int) {
        showFilledDrawer() // collapse the bottom drawer
        closeBottomDrawer()
        showAlertDetail(alertsForRoute[idx])
    }

    /**
     * Wires the view. initBottomDrawer runs before getMapAsync, because onMapReady reads
     * filledDrawerPeekHeight for the map padding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerListeners()
        initBottomDrawer()
        // An empty click listener makes the progress bar consume taps while it is visible.
        binding.progressBar.setOnClickListener { }
        binding.hamburgerMenu.setOnClickListener { listener?.openDrawer() }
        // Centres on the last known location with a fresh pin. A null location does nothing.
        binding.myLocation.setOnClickListener {
            LocationManager.INSTANCE.getLastLocation(
                requireActivity(),
                "toll_calculator"
            ) { location ->
                location?.let {
                    val position = LatLng(it.latitude, it.longitude)
                    currentLocationMarker?.remove()
                    currentLocationMarker = map?.addMarker(MarkerOptions().position(position))
                    map?.animateCamera(CameraUpdateFactory.newLatLng(position), 200, null)
                }
            }
        }

        // The popup reports 0 for leaving now, or the chosen epoch millis. Either way the label is
        // updated and the toll is requested again, with no route callbacks.
        dateTimePopup = DateTimePopup(requireActivity().layoutInflater, view) { timestamp, timeString ->
            run {
                if (timestamp == 0L) {
                    isLeaveNow = true
                } else {
                    isLeaveNow = false
                    travelTime.timeInMillis = timestamp
                }
                updateTravelTimeView(timeString)
                updateToll()
            }
        }

        updateVehicleIcon(vehicleType)
        updateTransponderIcon(hasTransponder)

        val screenHeight = Util.getActivityHeight(requireActivity())
        // The interchange drawer is sized from the activity height and starts hidden.
        interchangeDrawer = InterchangeDrawer(view, screenHeight, this)
        hideInterchangeDrawer()

        // isMapReady is set once the map has been requested and cleared when the view is
        // destroyed, so each new view requests its own map.
        if (isMapReady) {
            fetchAlerts()
        } else {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
            isMapReady = true
        }

        binding.highlightOverlay.setCropOffset(0.5F, 0.4F)
        binding.alertBottomView.alertLayout.visibility = View.GONE
        binding.snowplowBottomView.snowplowDialog.visibility = View.GONE
        hideTollCalculatorAlerts()

        // Looks up the car animation child that the drawer states and route alert flags drive.
        // When it is null, those calls are skipped through the safe calls.
        alertCarFragment = childFragmentManager.findFragmentById(R.id.alert_car_fragment) as AlertCarAnimationFragment?
    }

    /**
     * The selection clicks start SelectLocationActivity with the current ID, and the choice
     * returns through onActivityResult.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun registerListeners() {
        binding.apply {
            tollEstimateDrawer.selectEntrance.setOnClickListener {
                val intent = Intent(requireContext(), SelectLocationActivity::class.java)
                intent.putExtra(SelectLocationActivity.INTENT_SELECT_LOCATION_TYPE, REQUEST_SELECT_ENTRANCE)
                intent.putExtra(SelectLocationActivity.INTENT_LOCATION_ID, currentEntranceID)
                startActivityForResult(intent, REQUEST_SELECT_ENTRANCE)
            }
            tollEstimateDrawer.selectExit.setOnClickListener {
                val intent = Intent(requireContext(), SelectLocationActivity::class.java)
                intent.putExtra(SelectLocationActivity.INTENT_SELECT_LOCATION_TYPE, REQUEST_SELECT_EXIT)
                intent.putExtra(SelectLocationActivity.INTENT_LOCATION_ID, currentExitID)
                startActivityForResult(intent, REQUEST_SELECT_EXIT)
            }
            tollEstimateDrawer.travelTime.setOnClickListener(onClickTravelTimeView)
            tollEstimateDrawer.inputTravelTime.setOnClickListener(onClickTravelTimeView)

            tollEstimateDrawer.smallVehicleSettingsButton.setOnClickListener(onClickVehicleSettingsButton)
            tollEstimateDrawer.largeVehicleSettingsButton.setOnClickListener(onClickVehicleSettingsButton)
            alertBottomView.alertImageClose.setOnClickListener { hideAlertDetail() }
            snowplowBottomView.snowplowClose.setOnClickListener { hideSnowplowDialog() }
            tollEstimateDrawer.swapButton.setOnClickListener {
                swapEntranceAndExit()
            }
            // Consume taps in the toll estimate drawer. Prevents the tap from propagating to
            // lower components.
            tollEstimateDrawer.layoutTollEstimateDrawer.setOnClickListener {  }
            // Hides alert, interchange and snowplow drawers upon tapping on map area.
            highlightOverlay.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    // Only ACTION_DOWN is consumed; it closes the alert, interchange and snowplow
                    // panels.
                    MotionEvent.ACTION_DOWN -> {
                        hideAlertDetail()
                        hideInterchangeDrawer()
                        hideSnowplowDialog()
                        true
                    }
                    else -> false
                }
            }
            // Clears selected entrance and exit locations on toll summary drawer close button
            // tap. Also collapses the drawer.
            tollEstimateDrawer.closeButton.setOnClickListener {
                // If the sheet is already collapsed, setting STATE_COLLAPSED fires no callback, so
                // EMPTY is applied directly. Otherwise collapsing triggers the callback, which
                // finds no endpoints set and shows EMPTY.
                clearEntrance()
                clearExit()
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    showEmptyDrawer()
                } else {
                    closeBottomDrawer()
                }
                updateRouteOnMap(false)
            }
        }
    }

    /**
     * Syncs the map with the endpoints. Each set endpoint with known markers gets its label and
     * pin, and with only one endpoint the camera pans to it. With drawRoute it draws the
     * directional route, switches highway and icon colours and fits both pins. Without it, it
     * removes the route and restores the defaults.
     */
    private fun updateRouteOnMap(drawRoute: Boolean) {
        var entrancePos: LatLng? = null
        if (currentEntranceID != null && labelMarkers.containsKey(currentEntranceID!!) && locationMarkers.containsKey(currentEntranceID)) {
            labelMarkers[currentEntranceID]?.isVisible = true
            entrancePos = locationMarkers[currentEntranceID]?.getPosition()
            entranceMarker?.position = entrancePos!!
            entranceMarker?.isVisible = true
            if (currentExitID == null) {
                map?.animateCamera(CameraUpdateFactory.newLatLng(entrancePos!!), 200, null)
            }
        }

        var exitPos: LatLng? = null
        if (currentExitID != null && labelMarkers.containsKey(currentExitID!!) && locationMarkers.containsKey(currentExitID)) {
            labelMarkers[currentExitID]?.isVisible = true
            exitPos = locationMarkers[currentExitID]?.getPosition()
            exitMarker?.position = exitPos!!
            exitMarker?.isVisible = true
            if (currentEntranceID == null) {
                map?.animateCamera(CameraUpdateFactory.newLatLng(exitPos!!), 200, null)
            }
        }

        if (drawRoute) {
            routePolyline?.remove()
            routePolyline = null

            val routeCoordinates = DataModelManager.parallelCoordinatesBetweenLocations(
                currentEntranceID,
                currentExitID,
                false
            )
            // IDs compare as numbers, not strings. Entrance "3" to exit "10" gives 3 < 10 and the
            // right-side coordinates, while the reverse trip uses the left side.
            val coordinates: List<LatLng>? = if (currentEntranceID!!.toInt() < currentExitID!!.toInt())
                routeCoordinates["r_coordinates"] else routeCoordinates["l_coordinates"]
            coordinates?.let {
                routePolyline = map?.addPolyline(PolylineOptions().addAll(it))
            }
            routePolyline?.apply {
                width = Util.convertDpToPixel(requireContext(), 9.0f).toFloat()
                color = ContextCompat.getColor(requireContext(), R.color.brandHwyColor)
                zIndex = ROUTE_Z_INDEX.toFloat()
            }

            // Switch the highway to the alternate color while a route is shown.
            highwayPath?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColorAlternate)
            detailedHighwayPathLeft?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColorAlternate)
            detailedHighwayPathRight?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColorAlternate)

            val interchanges = DataModelManager.interchangeIDsBetweenLocations(
                currentEntranceID,
                currentExitID
            )

            // The two endpoint markers are skipped. Other markers become on-route when their ID is
            // in the interchange list; the rest become off-route for type 0 and half for other
            // types.
            locationMarkers.forEach{ (k, v) ->
                if (k != currentEntranceID && k != currentExitID) {
                    val tag = v.tag as Map<*, *>
                    if (interchanges.contains(k)) {
                        v.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_onroute))
                    } else if (((tag["type"] as Double?)?.toInt() == 0)) {
                        v.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_offroute))
                    } else {
                        v.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_half))
                    }
                }
            }

            // Fits the camera to both pins with 80 px padding. Both endpoints are set on this
            // path, because callers pass true only from updateToll's success callback.
            val builder = LatLngBounds.Builder()
            builder.include(entrancePos!!)
            builder.include(exitPos!!)
            val bounds = builder.build()
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80))
        } else {
            routePolyline?.remove()
            routePolyline = null

            // Reset the highway to its default color.
            highwayPath?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColor)
            detailedHighwayPathLeft?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColor)
            detailedHighwayPathRight?.color = ContextCompat.getColor(requireContext(), R.color.brandHwyColor)

            // Puts the icons back to the onMapReady defaults, by location type.
            locationMarkers.forEach { (k, v) ->
                if (k != currentEntranceID && k != currentExitID) {
                    val tag = v.tag as Map<*, *>
                    if (((tag["type"] as Double?)?.toInt() == 0)) {
                        v.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange))
                    } else {
                        v.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_interchange_half_blue))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds all alert layers from alerts. It removes the earlier markers and polylines, then
     * adds one rollup badge per group, one marker per alert and the closure segment polylines.
     * Visibility is set by the handleZoomChange call that fetchAlerts makes next.
     */
    private fun updateMapViewAlerts() {
        // Setting the flag to the opposite of what the current zoom calls for makes the next
        // handleZoomChange always run one of its alert branches, applying the right visibility
        // to the newly added detailed markers, polylines and rollups.
        alertRollupShowing = (map?.cameraPosition?.zoom ?: 0.0f) < ZOOM_ALERT_ROLLUP
        for (marker in alertMarkers) {
            marker.remove()
        }
        for (polyline in alertPolylines) {
            polyline.remove()
        }
        for (marker in detailedAlertMarkers) {
            marker.remove()
        }
        for (polyline in detailedAlertPolylines) {
            polyline.remove()
        }
        for (marker in combinedAlertMarkers) {
            marker.remove()
        }

        alertMarkers.clear()
        alertPolylines.clear()
        detailedAlertMarkers.clear()
        combinedAlertMarkers.clear()
        detailedAlertPolylines.clear()
        // With no alerts the layers stay empty.
        if (alerts.isEmpty()) return

        val detailedAlertIds = arrayListOf<String>()
        // Groups come from EventModelManager. Every alert in any group has its ID recorded, so its
        // marker and polylines join the detailed lists that hide at low zoom.
        val groupedAlerts = eventModelManager.getStaticRolledUpAlerts(alerts)
        for ((_, alerts) in groupedAlerts) {
            var badgeIconID = R.drawable.badge_generic_partial_closure
            var alertMarkerOptions = MarkerOptions()
                .anchor(0.5F, 0.9F)
                .zIndex(ALERT_Z_INDEX.toFloat())


            // The badge turns red if any alert in the group is a full closure, and it sits at the
            // first alert's position. For example, a group of three with one full closure gives a
            // red badge reading 3.
            for ((i, alert) in alerts.withIndex()) {
                if (eventModelManager.isFullClosure(alert)) {
                    // make multi alert icon red if any alerts in collection are full closures
                    badgeIconID = R.drawable.badge_generic_full_closure
                }

                if (i == 0) {
                    alertMarkerOptions = alertMarkerOptions.position(eventModelManager.getPosition(alert))
                }

                detailedAlertIds.add(eventModelManager.getEventId(alert))
            }

            // The badge's tag is the group list, which onMarkerClick handles as a rollup tap.
            val alertMarker = map?.addMarker(alertMarkerOptions)
            alertMarker?.apply {
                tag = alerts
                val iconFactory = IconGenerator(requireContext())
                iconFactory.setTextAppearance(R.style.MultipleAlerts)
                iconFactory.setContentPadding(Util.convertDpToPixel(requireContext(), 10.0f), Util.convertDpToPixel(requireContext(), 3.0f), 0, 0)
                iconFactory.setBackground(ResourcesCompat.getDrawable(resources, badgeIconID, null))
                setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon("" + alerts.size)))

                combinedAlertMarkers.add(this)
            }
        }

        // Each alert gets its own icon marker, tagged with the alert for showAlertDetail. Markers
        // of alerts outside every group are not in detailedAlertMarkers, so handleZoomChange never
        // hides them.
        for (alert in alerts) {
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromResource(eventModelManager.iconImageResource(alert)))
            markerOptions.position(eventModelManager.getPosition(alert))
            markerOptions.anchor(0.5F, 0.9F)
            markerOptions.zIndex(ALERT_Z_INDEX.toFloat())
            val alertMarker = map?.addMarker(markerOptions)

            alertMarker?.apply {
                tag = alert
                alertMarkers.add(this)
                if (detailedAlertIds.contains(eventModelManager.getEventId(alert))) {
                    detailedAlertMarkers.add(this)
                }
            }

            // Only closures with segment points get polylines. A full closure draws a 5 dp
            // coloured base with a 4 dp white dashed line above it (8 dp gap, 4 dp dash). A
            // partial closure draws one 4 dp line.
            val alertSegmentPoints = eventModelManager.getSegmentPoints(alert)
            if (eventModelManager.isClosure(alert) && alertSegmentPoints.isNotEmpty()) {
                val alertSegmentPath = Util.getAlertSegmentPathFromPoints(alertSegmentPoints)
                if (eventModelManager.isFullClosure(alert)) {
                    storeAlertPolyline(buildPolyline(alertSegmentPath, R.color.brandFullClosureColor, 5.0f, ALERT_SEGMENT_FULL_BASE_Z_INDEX.toFloat(), "full_base"), detailedAlertIds, alert)
                    val detailPolyline = buildPolyline(alertSegmentPath, R.color.white, 4.0f, ALERT_SEGMENT_FULL_DETAIL_Z_INDEX.toFloat(), "full_detail")
                    val dash = Dash(Util.convertDpToPixel(requireContext(), 4.0f).toFloat())
                    val gap = Gap(Util.convertDpToPixel(requireContext(), 8.0f).toFloat())
                    detailPolyline?.pattern = listOf<PatternItem>(gap, dash)
                    storeAlertPolyline(detailPolyline, detailedAlertIds, alert)
                } else {
                    storeAlertPolyline(buildPolyline(alertSegmentPath, R.color.brandPartialClosureColor, 4.0f, ALERT_SEGMENT_PARTIAL_Z_INDEX.toFloat(), "partial"), detailedAlertIds, alert)
                }
            }
        }
    }

    /**
     * Adds the polyline to alertPolylines for later removal, and to detailedAlertPolylines when
     * its alert is in a rollup group. A null polyline, as when no map exists, is skipped.
     */
    private fun storeAlertPolyline(polyline: Polyline?, detailedAlertIds: ArrayList<String>, alert: Any) {
        polyline?.let {
            alertPolylines.add(it)
            if (detailedAlertIds.contains(eventModelManager.getEventId(alert))) {
                detailedAlertPolylines.add(it)
            }
        }
    }

    /**
     * Adds a polyline with a resource colour and a dp width converted to pixels; the tag only
     * labels the line. Returns null when no map exists.
     */
    private fun buildPolyline(path: List<LatLng>, colorId: Int, width: Float, zIndex: Float, tagName: Any): Polyline? {
        val polylineOptions = PolylineOptions().addAll(path)
        polylineOptions.color(ResourcesCompat.getColor(resources, colorId, null))
        polylineOptions.width(Util.convertDpToPixel(requireContext(), width).toFloat())
        polylineOptions.zIndex(zIndex)
        val polyline = map?.addPolyline(polylineOptions)
        polyline?.tag = tagName
        return polyline
    }

    /**
     * Fills and shows the alert panel; a null alert does nothing. Incidents hide the date and time
     * rows and take their title from the closure kind: the closure type in red, partial wording in
     * yellow, otherwise collision. Scheduled events show date and time ranges and colour the
     * title, date and time together.
     */
    private fun showAlertDetail(alert: Any?) {
        if (alert == null) return
        val popupMessage: String?

        if (alert is IncidentsGetResponseItem) {
            binding.alertBottomView.alertTextDate.visibility = View.GONE
            binding.alertBottomView.alertTextTime.visibility = View.GONE

            if (eventModelManager.isFullClosure(alert)) {
                popupMessage = eventModelManager.getClosureType(alert)
                binding.alertBottomView.alertPopupTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brandRed
                    )
                )
            } else if (eventModelManager.isPartialClosure(alert)) {
                binding.alertBottomView.alertPopupTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brandYellow
                    )
                )
                popupMessage = if (eventModelManager.isType(alert, ALERT_TYPE_COLLISION)) {
                    this.getString(R.string.partial_closure_due_to_collision)
                } else {
                    this.getString(R.string.partial_closure)
                }
            } else {
                popupMessage = this.getString(R.string.collision)
                binding.alertBottomView.alertPopupTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brandYellow
                    )
                )
            }

            binding.alertBottomView.alertPopupTitle.text = popupMessage
        } else if(alert is ScheduledEventsGetResponseItem) {
            binding.alertBottomView.alertTextDate.text = eventModelManager.scheduledDateRangeString(alert)
            binding.alertBottomView.alertTextTime.text = eventModelManager.scheduledTimeRangeString(alert)
            binding.alertBottomView.alertTextDate.visibility = View.VISIBLE
            binding.alertBottomView.alertTextTime.visibility = View.VISIBLE

            if (eventModelManager.isFullClosure(alert)) {
                popupMessage = eventModelManager.getClosureType(alert)
                updatePlannedAlertTextColor(R.color.brandRed)
            } else if (eventModelManager.isPartialClosure(alert)) {
                popupMessage = this.getString(R.string.partial_closure_due_to_roadwork)
                updatePlannedAlertTextColor(R.color.brandYellow)
            } else {
                popupMessage = this.getString(R.string.road_work)
                updatePlannedAlertTextColor(R.color.brandYellow)
            }
            binding.alertBottomView.alertPopupTitle.text = popupMessage
        }
        // The fields common to both alert kinds are filled after the type-specific title.
        binding.alertBottomView.alertImageIcon.setImageResource(eventModelManager.iconImageResource(alert))
        binding.alertBottomView.alertTextDescription.text = eventModelManager.getTextMessage(alert)
        binding.alertBottomView.alertTextUpdated.text = Util.timeAgoStringFromDate(eventModelManager.revisionCreateDate(alert))
        updateAlertIconDirection(eventModelManager.getDirection(alert))

        // Replaces the toll drawer and snowplow dialog with the alert panel and shows the overlay,
        // so a tap on the map closes it.
        binding.alertBottomView.alertLayout.visibility = View.VISIBLE
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.GONE
        binding.snowplowBottomView.snowplowDialog.visibility = View.GONE
        binding.highlightOverlay.visibility = View.VISIBLE
        hideInterchangeDrawer()

        map?.animateCamera(CameraUpdateFactory.newLatLng(eventModelManager.getPosition(alert)), 200, null)
    }
    /**
     * Applies one colour to the title, date and time, so planned-event text matches its severity.
     */
    private fun updatePlannedAlertTextColor(id: Int) {
        binding.alertBottomView.alertPopupTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                id
            )
        )
        binding.alertBottomView.alertTextDate.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                id
            )
        )
        binding.alertBottomView.alertTextTime.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                id
            )
        )
    }

    /**
     * Hides the direction icon for a null or empty direction. Sets the matching icon for "EB" or
     * "WB".
     */
    private fun updateAlertIconDirection(direction: String?) {
        if (direction.isNullOrEmpty()) {
            binding.alertBottomView.alertIconDirection.visibility = View.GONE
        } else {
            if (direction == "EB") {
                binding.alertBottomView.alertIconDirection.visibility = View.VISIBLE
                binding.alertBottomView.alertIconDirection.setImageResource(R.drawable.icon_direction_eb)
            } else if (direction == "WB") {
                binding.alertBottomView.alertIconDirection.visibility = View.VISIBLE
                binding.alertBottomView.alertIconDirection.setImageResource(R.drawable.icon_direction_wb)
            }
        }
    }

    /**
     * Closes the alert panel and brings back the toll drawer; hideSnowplowDialog does the same for
     * the snowplow dialog.
     */
    private fun hideAlertDetail() {
        binding.alertBottomView.alertLayout.visibility = View.GONE
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.VISIBLE
        binding.highlightOverlay.visibility = View.GONE
    }

    private fun hideSnowplowDialog() {
        binding.snowplowBottomView.snowplowDialog.visibility = View.GONE
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.VISIBLE
        binding.highlightOverlay.visibility = View.GONE
    }

    override fun tabSelected() {}

    /**
     * Label visibility helpers. Null IDs and IDs with no label marker are ignored.
     */
    private fun showLocationLabel(id: String?) {
        if (id == null) return
        labelMarkers[id]?.isVisible = true
    }

    private fun hideLocationLabel(id: String?) {
        if (id == null) return
        labelMarkers[id]?.isVisible = false
    }

    /**
     * Acts only on RESULT_OK. Choosing the location that is already the entrance or exit clears
     * it, returns the drawer to EMPTY and removes the route. A different location sets it and
     * requests a toll with the usual route callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        when (requestCode) {
            REQUEST_SELECT_ENTRANCE -> {
                if (data != null) {
                    val location: Interchange? = data.getParcelableExtra(SelectLocationActivity.INTENT_LOCATION)
                    if (location != null) {
                        if (location.id == currentEntranceID) {
                            clearEntrance()
                            showEmptyDrawer()
                            closeBottomDrawer()
                            updateRouteOnMap(false)
                        } else {
                            updateEntrance(location.id, location.name)
                            updateToll(true, {updateTollCalculatorAlerts(); updateRouteOnMap(true)}, {updateTollCalculatorAlerts(); updateRouteOnMap(false)})
                        }
                    }
                }
            }
            REQUEST_SELECT_EXIT -> {
                if (data != null) {
                    val location: Interchange? = data.getParcelableExtra(SelectLocationActivity.INTENT_LOCATION)
                    if (location != null) {
                        if (location.id == currentExitID) {
                            clearExit()
                            showEmptyDrawer()
                            closeBottomDrawer()
                            updateRouteOnMap(false)
                        } else {
                            updateExit(location.id, location.name)
                            updateToll(true, {updateTollCalculatorAlerts(); updateRouteOnMap(true)}, {updateTollCalculatorAlerts(); updateRouteOnMap(false)})
                        }
                    }
                }
            }
            // Missing extras default to type 2 with a transponder. The icons refresh and the toll
            // is requested again. The warning is checked at once and again after a successful
            // request.
            REQUEST_TRIP_SETTINGS -> {
                if (data != null) {
                    vehicleType = data.getIntExtra(
                        "com.mobile.a407.selfserviceandroid.tollcalculator.VEHICLE_TYPE",
                        2
                    )
                    hasTransponder = data.getBooleanExtra(
                        "com.mobile.a407.selfserviceandroid.tollcalculator.HAS_TRANSPONDER",
                        true
                    )
                    updateVehicleIcon(vehicleType)
                    updateTransponderIcon(hasTransponder)
                    updateToll()
                    checkHeavyVehicleHaveTransponder()
                }
            }
        }
    }

    /**
     * Reconciles snowplow markers with a poll result by vehicleName. A matching marker animates to
     * its new position, takes the new item as its tag, and changes icon only when its recorded
     * direction changed. Unmatched vehicles get new markers, and markers whose vehicle is absent
     * are removed. New markers are appended after the removal pass, so that pass checks only
     * earlier markers.
     */
    private fun updateSnowplowMarkers(maintVehicles: MaintVehiclesGetResponse) {
        val invisibleMarkers = ArrayList<Marker>()
        val newMarkers = ArrayList<Marker>()
        for (vehicle in maintVehicles) {
            val position = LatLng(vehicle.lat!!.toDouble(), vehicle.lng!!.toDouble())
            var existingMarker: Marker? = null
            for (marker in maintenanceVehicleMarkers) {
                val tag = marker.tag as MaintVehiclesGetResponseItem
                val existingName = tag.vehicleName
                val existingDirection = tag.direction
                if (existingName != null && existingName == vehicle.vehicleName) {
                    // A null earlier direction keeps the current icon.
                    if (existingDirection != null && existingDirection != vehicle.direction) {
                        animateSnowplowMarker(marker, position, WinterOperationsManager.getSnowplowIcon(vehicle))
                    } else {
                        animateSnowplowMarker(marker, position, null)
                    }
                    marker.tag = vehicle
                    existingMarker = marker
                    break
                }
            }

            if (existingMarker == null) {
                buildSnowplowMarker(vehicle, position)?.let { newMarkers.add(it) }
            }
        }

        for (marker in maintenanceVehicleMarkers) {
            val tag = marker.tag as MaintVehiclesGetResponseItem
            val vehicleName = tag.vehicleName
            var vehicleStillShowing = false
            for (vehicle in maintVehicles) {
                if (vehicleName != null && vehicleName == vehicle.vehicleName) {
                    vehicleStillShowing = true
                    break
                }
            }
            if (!vehicleStillShowing) {
                invisibleMarkers.add(marker)
            }
        }

        for (marker in invisibleMarkers) {
            marker.remove()
        }
        maintenanceVehicleMarkers.removeAll(invisibleMarkers)
        maintenanceVehicleMarkers.addAll(newMarkers)
    }

    /**
     * Animates over the polling interval less 100 ms, so each move ends just before the next poll.
     * For example, a 10 s interval gives 9900 ms.
     */
    private fun animateSnowplowMarker(marker: Marker, position: LatLng, icon: BitmapDescriptor?) {
        MarkerAnimation.animateMarker(marker, position, AppConstants.maintVehiclesPollingSec * 1000 - 100, MarkerAnimation.LatLngInterpolator.Linear(), icon)
    }

    /**
     * New snowplow marker, tagged with its vehicle so onMarkerClick can open the detail. Returns
     * null when no map exists.
     */
    private fun buildSnowplowMarker(vehicle: MaintVehiclesGetResponseItem, position: LatLng): Marker? {
        val options = MarkerOptions()
        options.icon(WinterOperationsManager.getSnowplowIcon(vehicle))
        options.position(position)
        options.anchor(0.5F, 0.9F)
        options.zIndex(SNOWPLOW_Z_INDEX.toFloat())
        val marker = map?.addMarker(options)
        marker?.tag = vehicle
        return marker
    }

    /**
     * Replaces the snowplow rollup badges. It removes the old badges, regroups the given markers
     * and records each grouped marker as detailed. It then adds a blue count badge per group at
     * the first marker's position. Setting snowplowRollupShowing against the zoom makes
     * handleZoomChange apply visibility to both lists.
     */
    private fun updateCombinedSnowplowMarkers(vehicleMarkers: List<Marker>) {
        for (marker in combinedSnowplowMarkers) {
            marker.remove()
        }

        // Detailed markers are only dropped from the list here; the badges are the only markers
        // removed from the map.
        detailedSnowplowMarkers.clear()
        combinedSnowplowMarkers.clear()

        val groupedVehicles = WinterOperationsManager.getStaticRolledUpVehicles(vehicleMarkers)
        for (markers in groupedVehicles.values) {
            val options = MarkerOptions()
                .anchor(0.5F, 0.9F)
                .zIndex(SNOWPLOW_Z_INDEX.toFloat())

            var doneFirst = false
            for (marker in markers) {
                if (!doneFirst) {
                    options.position(marker.position)
                    doneFirst = true
                }

                detailedSnowplowMarkers.add(marker)
            }

            val combinedMarker = map?.addMarker(options)
            combinedMarker?.apply {
                tag = markers
                val iconFactory = IconGenerator(requireContext())
                iconFactory.setTextAppearance(R.style.MultipleAlerts)
                iconFactory.setContentPadding(Util.convertDpToPixel(requireContext(), 10.0f), Util.convertDpToPixel(requireContext(), 3.0f), 0, 0)
                iconFactory.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.badge_generic_blue, null))
                setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon("" + markers.size)))

                combinedSnowplowMarkers.add(this)
            }
        }

        // force handleZoomChange to re-apply snowplow marker visibility for the current zoom
        val zoom = map?.cameraPosition?.zoom ?: 0.0f
        snowplowRollupShowing = zoom < ZOOM_ALERT_ROLLUP

        handleZoomChange()
    }

    /**
     * Fills the snowplow dialog from WinterOperationsManager. updatedOn is parsed with a numeric
     * zone offset, and if parsing fails the update label keeps its earlier text. The dialog then
     * replaces the other panels and the camera centres on the vehicle.
     */
    private fun showSnowplowDetail(vehicle: MaintVehiclesGetResponseItem?, position: LatLng) {
        if (vehicle == null) return

        binding.snowplowBottomView.snowplowIcon.setImageResource(WinterOperationsManager.getSnowplowDialogIcon(vehicle))
        binding.snowplowBottomView.snowplowTitle.text = getString(WinterOperationsManager.getSnowplowDialogTitle(vehicle))
        binding.snowplowBottomView.snowplowDirectionLabel.text = WinterOperationsManager.getSnowplowDirection(vehicle)

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        try {
            val date = formatter.parse(vehicle.updatedOn)
            binding.snowplowBottomView.snowplowUpdateLabel.text = Util.timeAgoStringFromDate(date.time)
        } catch (e: ParseException) {
            e.toString()
        }

        binding.snowplowBottomView.snowplowDialog.visibility = View.VISIBLE
        binding.highlightOverlay.visibility = View.VISIBLE
        binding.alertBottomView.alertLayout.visibility = View.GONE
        binding.tollEstimateDrawer.layoutTollEstimateDrawer.visibility = View.GONE
        hideInterchangeDrawer()

        map?.animateCamera(CameraUpdateFactory.newLatLng(position), 200, null)
    }

    /**
     * Restores the route, looks up the pushed alert in the freshly fetched cache and shows it;
     * nothing shows if it is not found. It then clears the push ID, so the next onResume does not
     * show the alert again.
     */
    private fun showPushNotificationAlert() {
        initEntranceAndExit()

        // find alert object in alert cache and show popup
        val pushAlertId: String? = DataModelManager.pushMessageID
        val alert: Any? = EventModelManager.INSTANCE.getAlert(pushAlertId)
        showAlertDetail(alert)

        // clear the last pushMessageEvent from DataModelManager after showing alert popup
        DataModelManager.initPushMessageID()
    }
}
