/*
 * filteredTrips is the filtered, newest-first copy of PastTripsManager.trips, rebuilt by
 * updateTripList. Only its first shownCount entries become rows, and that count grows by PAGE_SIZE
 * as the bottom is reached. Refresh, the retry buttons and an EventBus request all start a fetch.
 * The WillFetch and Fetched events flip fetching and pick which state container shows. Filter and
 * detail results, tag changes and tab selection lead back to updateTripList.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentTripsBinding
import com.mobile.a407.selfserviceandroid.messages.FetchedVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.messages.ShouldFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.messages.TransponderWarningMessageEvent
import com.mobile.a407.selfserviceandroid.messages.WillFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getTripCost
import com.mobile.a407.selfserviceandroid.util.NavigationDrawerListener
import com.mobile.a407.selfserviceandroid.util.TabFragment
import com.mobile.a407.selfserviceandroid.vehicles.TransponderWarningFragment
import com.mobile.a407.selfserviceandroid.vehicles.TransponderWarningType
import com.mobile.a407.selfserviceandroid.vehicles.VehicleListActivity
import java.math.BigDecimal
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The My Trips tab: past trips of all vehicles, newest first, under one header per month, as the
 * saved filter (407_prefs) lets them through.
 */
class TripsFragment : BaseFragment(), TabFragment, TripItemRecyclerViewAdapter.OnTripInteractionListener {

    companion object {
        private const val REQUEST_FILTER = 1
        private const val REQUEST_DETAIL = 2
        /**
         * Rows per page: 50 at first, then 100, 150 and so on as the bottom is reached.
         */
        private const val PAGE_SIZE = 50

        @JvmStatic
        fun newInstance(): TripsFragment = TripsFragment()
    }

    interface OnBottomReachedListener {
        fun onBottomReached(position: Int)
    }

    private var _binding: FragmentTripsBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only when the host activity implements NavigationDrawerListener; otherwise the menu
     * button does nothing.
     */
    private var listener: NavigationDrawerListener? = null
    /**
     * Created with the fragment, so it outlives view rebuilds; this fragment receives its trip
     * callbacks.
     */
    private val adapter = TripItemRecyclerViewAdapter(this)
    /**
     * Internal so the export modal shares exactly these trips, including those not yet paged into
     * the list.
     */
    internal var filteredTrips: List<Trip> = emptyList()
    /**
     * How many of filteredTrips become rows. Only a filter result resets it, so other rebuilds
     * keep the pages already shown.
     */
    private var shownCount = PAGE_SIZE
    /**
     * True from the WillFetch event to the Fetched event; tabSelected skips its rebuild meanwhile.
     */
    private var fetching = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationDrawerListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTripsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tripsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tripsRecyclerView.adapter = adapter
        adapter.setOnBottomReachedListener(object : OnBottomReachedListener {
            override fun onBottomReached(position: Int) = showMore()
        })

        binding.swipeRefreshLayout.setOnRefreshListener { PastTripsManager.fetchVehiclesAndTrips() }
        binding.retryTripButton.setOnClickListener { PastTripsManager.fetchVehiclesAndTrips() }
        binding.retryVehicleButton.setOnClickListener { PastTripsManager.fetchVehiclesAndTrips() }
        binding.toolbarImageMenu.setOnClickListener { listener?.openDrawer() }
        binding.toolbarImageVehicles.setOnClickListener { startActivity(Intent(requireContext(), VehicleListActivity::class.java)) }
        binding.addVehicleBtn.setOnClickListener { startActivity(Intent(requireContext(), VehicleListActivity::class.java)) }
        binding.setupMyAccountButton.setOnClickListener { startActivity(Intent(requireContext(), VehicleListActivity::class.java)) }
        binding.toolbarImageFilter.setOnClickListener { openFilter() }
        binding.toolbarFilterEnable.setOnClickListener { openFilter() }
        binding.filterCloseButton.setOnClickListener {
            // Storing false keeps the hint hidden in every later updateTripList.
            prefs().edit().putBoolean("filter_show_hint", false).apply()
            binding.containerFilterEnabled.visibility = View.GONE
        }
        binding.shareButton.setOnClickListener {
            // The container is shown before the modal is added; the modal hides it again through
            // closeExportModal.
            binding.exportTripsModal.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.export_trips_modal, ExportTripsModalFragment.newInstance())
                .commit()
        }

        // Registered here and unregistered in onDestroyView, so subscribers, which use binding
        // directly, run only while it exists.
        EventBus.getDefault().register(this)

        // Trips are kept between launches, so the stored list shows while the server is asked.
        if (PastTripsManager.hasNoVehicle()) {
            PastTripsManager.fetchVehiclesAndTrips()
        } else {
            updateTripList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6000 comes back from the filter screen, 5009 from a trip whose tag changed.
        if (resultCode == 6000 || resultCode == 5009 || requestCode == REQUEST_DETAIL) {
            // A new filter starts over at one page. A tag change, or any return from the detail
            // screen, keeps the current depth.
            if (resultCode == 6000) shownCount = PAGE_SIZE
            updateTripList()
        }
    }

    /*****************************************************************************************
     * Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWillFetchVehiclesAndTrips(event: WillFetchVehiclesAndTrips) {
        fetching = true
        // The spinner replaces only an empty list; stored trips stay on screen during the fetch.
        if (PastTripsManager.trips.isEmpty()) {
            showState(binding.loadingTripsContainer)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchedVehiclesAndTrips(event: FetchedVehiclesAndTrips) {
        fetching = false
        binding.swipeRefreshLayout.isRefreshing = false
        // Any other message counts as success. A failure with stored trips still rebuilds from
        // them. With no stored trips, hasNoVehicle picks the vehicle error, otherwise the trip
        // error.
        if (event.message == "notification_fetched_vehicles_and_trips_failure" && PastTripsManager.trips.isEmpty()) {
            showState(if (PastTripsManager.hasNoVehicle()) binding.loadingVehicleErrorContainer else binding.loadingTripsErrorContainer)
        } else {
            updateTripList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShouldFetchVehiclesAndTrips(event: ShouldFetchVehiclesAndTrips) {
        PastTripsManager.fetchVehiclesAndTrips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransponderWarningMessageEvent(event: TransponderWarningMessageEvent) {
        val nickname = PastTripsManager.getVehicle(event.vehicleId)?.nickName ?: ""
        // The two by-owner messages get a fixed sentence with the nickname, which is empty when
        // the vehicle is unknown. The rest use the event's own text, and an unmatched message is
        // typed TransponderAdded.
        val (type, message) = when (event.message) {
            "notification_unexpected_camera_trip" -> TransponderWarningType.UnexpectedCameraTrip to event.warningMessage
            "notification_transponder_removed_by_owner" -> TransponderWarningType.TransponderRemoved to "The transponder has been removed from $nickname."
            "notification_transponder_added_by_owner" -> TransponderWarningType.TransponderAdded to "A transponder has been added to $nickname."
            "notification_transponder_removed" -> TransponderWarningType.TransponderRemoved to event.warningMessage
            else -> TransponderWarningType.TransponderAdded to event.warningMessage
        }
        // commitAllowingStateLoss still commits after state is saved, where commit would throw.
        // The back stack entry lets back dismiss the warning.
        childFragmentManager.beginTransaction()
            .replace(R.id.transponder_warning_frame, TransponderWarningFragment.newInstance(type, message))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /*****************************************************************************************
     * Listeners
     */
    private fun showMore() {
        // The whole history is in memory; the list grows a page at a time as it is scrolled.
        if (shownCount < filteredTrips.size) {
            // For example, 120 filtered trips show 50, then 100, then 150, which covers all 120.
            // Later calls stop because 150 is not below 120.
            shownCount += PAGE_SIZE
            // Posted so the adapter's items are not replaced from inside its own bottom callback.
            binding.tripsRecyclerView.post { showTrips() }
        }
    }

    override fun onTripInteraction(trip: Trip?) {
        trip ?: return
        val vehicle = PastTripsManager.getVehicle(trip.pkey)
        val intent = Intent(requireContext(), TripDetailActivity::class.java)
        // Nickname and colour are null when the trip's pkey matches no vehicle.
        intent.putExtra("trip_id", trip.skey)
        intent.putExtra("vehicle_nickname", vehicle?.nickName)
        intent.putExtra("vehicle_color", vehicle?.vehicleColor)
        startActivityForResult(intent, REQUEST_DETAIL)
    }

    override fun onTripDrawerInteracted(skey: String?, open: Boolean) {
        // A sideways drag on an open drawer must not start a refresh.
        binding.swipeRefreshLayout.isEnabled = !open
    }

    override fun onTripTagged(trip: Trip, tag: String) {
        // Only the tag changes; the stored note is resent, empty if absent. Both callbacks check
        // _binding because the reply may arrive after the view is destroyed.
        PastTripsManager.updateTripTagAndNote(trip.pkey, trip.skey, tag, trip.tripNote ?: "", {
            if (_binding != null) updateTripList()
        }) {
            if (_binding != null) {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.trip_note_error))
                    .setNeutralButton(getString(R.string.ok), null)
                    .show()
            }
        }
    }

    internal fun closeExportModal() {
        _binding?.exportTripsModal?.visibility = View.GONE
    }

    /**
     * Skipped during a fetch, since the Fetched event rebuilds the list when it lands.
     */
    override fun tabSelected() {
        if (_binding != null && !fetching) updateTripList()
    }

    /*****************************************************************************************
     * List
     */
    private fun openFilter() {
        startActivityForResult(Intent(requireContext(), TripsFilterActivity::class.java), REQUEST_FILTER)
    }

    private fun prefs() = requireContext().getSharedPreferences("407_prefs", Context.MODE_PRIVATE)

    /**
     * Checks run in order: tag, then type (P camera, T transponder; other indicators pass), then
     * note presence, the date window and finally the vehicle. Every flag defaults to true, so a
     * key never written lets trips through.
     */
    private fun passesFilter(trip: Trip): Boolean {
        val prefs = prefs()
        val tagKey = when (trip.tripTag) {
            "P" -> "personal_trips"
            "B" -> "business_trips"
            else -> "uncategorized_trips"
        }
        if (!prefs.getBoolean(tagKey, true)) return false
        if (trip.plateTranspInd == "P" && !prefs.getBoolean("camera_trips", true)) return false
        if (trip.plateTranspInd == "T" && !prefs.getBoolean("transponder_trips", true)) return false
        // An empty note counts the same as a missing one.
        val noteKey = if (trip.tripNote.isNullOrEmpty()) "trips_without_notes" else "trips_with_notes"
        if (!prefs.getBoolean(noteKey, true)) return false

        val timestamp = PastTripsManager.getTripTimestamp(trip)
        val start = prefs.getLong("filter_start_timestamp", 0)
        val end = prefs.getLong("filter_end_timestamp", 0)
        // Zero leaves that side open. Both bounds are inclusive, so a trip exactly at end still
        // passes.
        if (start != 0L && timestamp < start) return false
        if (end != 0L && timestamp > end) return false

        val disabled = prefs.getStringSet("disabled_vehicle_names", emptySet()) ?: emptySet()
        // Vehicles are matched by nickname, so vehicles sharing a nickname are hidden or shown
        // together.
        return PastTripsManager.getVehicle(trip.pkey)?.nickName !in disabled
    }

    private fun updateTripList() {
        val prefs = prefs()
        val filtersEnabled = prefs.getBoolean("filters_enabled", false)
        binding.toolbarFilterEnable.visibility = if (filtersEnabled) View.VISIBLE else View.GONE
        binding.toolbarFilterEnabledChevron.visibility = if (filtersEnabled) View.VISIBLE else View.GONE
        // The hint also needs filter_show_hint to be true; its close button writes false.
        binding.containerFilterEnabled.visibility =
            if (filtersEnabled && prefs.getBoolean("filter_show_hint", false)) View.VISIBLE else View.GONE

        // Rebuilt from scratch on every call: filter first, then sort newest first by the
        // manager's timestamp.
        filteredTrips = PastTripsManager.trips
            .filter { passesFilter(it) }
            .sortedByDescending { PastTripsManager.getTripTimestamp(it) }

        adapter.setVehicles(PastTripsManager.vehicles)
        // The first match wins: no vehicle, then no stored trips, then nothing passing the filter.
        // For example, stored trips that are all filtered out show noTripsFilterContainer.
        when {
            PastTripsManager.hasNoVehicle() -> showState(binding.noVehiclesContainer)
            PastTripsManager.trips.isEmpty() -> showState(binding.noTripsContainer)
            filteredTrips.isEmpty() -> showState(binding.noTripsFilterContainer)
            else -> showState(binding.swipeRefreshLayout)
        }
        // The flag is written before the guide starts, so the guide opens only once, the first
        // time any trip is stored.
        if (PastTripsManager.trips.isNotEmpty() && !prefs.getBoolean("trip_note_guide_shown", false)) {
            prefs.edit().putBoolean("trip_note_guide_shown", true).apply()
            startActivity(Intent(requireContext(), TripNoteGuideActivity::class.java))
        }
        // Runs even when a state container covers the list, so the adapter never keeps stale rows.
        showTrips()
    }

    private fun showTrips() {
        // filteredTrips is newest first, so one month's trips are adjacent and a header is added
        // whenever year or month changes. For example, March, March, February gives a header, two
        // trips, a header and one trip.
        val items = mutableListOf<TripListItem>()
        var header: TripHeader? = null
        val calendar = Calendar.getInstance()
        for (trip in filteredTrips.take(shownCount)) {
            calendar.timeInMillis = PastTripsManager.getTripTimestamp(trip)
            val year = calendar.get(Calendar.YEAR)
            // Calendar months are 0-based; adding 1 stores 1 to 12.
            val month = calendar.get(Calendar.MONTH) + 1
            if (header == null || header.year != year || header.month != month) {
                header = TripHeader().also {
                    it.year = year
                    it.month = month
                }
                items.add(TripListItem().also {
                    it.isHeader = true
                    it.headerItem = header
                })
            }
            // The header counts every trip of its month, not only the ones shown so far.
            items.add(TripListItem().also { it.trip = trip })
        }
        // Totals come from all of filteredTrips, not the paged slice. A month cut off by the page
        // therefore shows its full count, distance and cost, and the list is rescanned once per
        // header.
        for (item in items) {
            item.headerItem?.let { h ->
                val monthTrips = filteredTrips.filter {
                    calendar.timeInMillis = PastTripsManager.getTripTimestamp(it)
                    calendar.get(Calendar.YEAR) == h.year && calendar.get(Calendar.MONTH) + 1 == h.month
                }
                h.trips = monthTrips.size
                // The sums add doubles first; BigDecimal.valueOf then wraps each total's double
                // value.
                h.distance = BigDecimal.valueOf(monthTrips.sumOf { it.tollDistance })
                h.cost = BigDecimal.valueOf(monthTrips.sumOf { getTripCost(it) })
            }
        }
        adapter.setTripsListItems(items)
        adapter.notifyDataSetChanged()
    }

    private fun showState(visible: View) {
        for (view in listOf(binding.loadingTripsContainer, binding.loadingTripsErrorContainer,
                binding.loadingVehicleErrorContainer, binding.noVehiclesContainer, binding.noTripsContainer,
                binding.noTripsFilterContainer, binding.emptyAccountView)) {
            view.visibility = if (view == visible) View.VISIBLE else View.GONE
        }
        // The list also stays up while loading. Loading is shown only when no trips are stored, so
        // the list behind it is empty.
        binding.swipeRefreshLayout.visibility =
            if (visible == binding.swipeRefreshLayout || visible == binding.loadingTripsContainer) View.VISIBLE else View.GONE
    }
}
