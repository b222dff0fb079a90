/*
 * Binds a trip history list to RecyclerView rows. Adapter position 0 is always a notification
 * banner, and every later position p shows tripListItems[p-1], which is either a month header or a
 * trip row. Callers fill the data through setTripsListItems and setVehicles, and each trip row
 * looks up its vehicle by the trip's pkey when it is bound. Each trip row has a tagging drawer:
 * tapping the tag icon slides the row container left to reveal U/P/B options, and picking one
 * slides it back, writes trip.tripTag and reports through OnTripInteractionListener. Binding the
 * last list item calls the bottom-reached listener.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.model.Vehicle
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getTripCost
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * [RecyclerView.Adapter] that shows a notification banner at position 0,
 * followed by month headers and [TripListItem] trips.
 */
class TripItemRecyclerViewAdapter(private val listener: OnTripInteractionListener?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // An adapter item can be the following three possibilities
    companion object {
        private val TAG = TripItemRecyclerViewAdapter::class.java.simpleName

        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_NOTIFICATION = 2
    }

    /**
     * onTripDrawerInteracted fires only after the drawer's slide animation ends and passes the
     * trip skey. onTripTagged fires after a tag choice has been written to the trip.
     */
    interface OnTripInteractionListener {
        fun onTripInteraction(trip:Trip?)
        fun onTripDrawerInteracted(skey: String?, open:Boolean)
        fun onTripTagged(trip:Trip, tag:String)
    }

    /**
     * Holds the views of one trip row. The three tag options are looked up inside tagsContainer,
     * the drawer that the row container slides over.
     */
    inner class ViewHolderItem(val view: View): RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.container_trip)
        val tagsContainer: LinearLayout = view.findViewById(R.id.trip_tags_container)
        val delayedDetectionContainer: LinearLayout =
            view.findViewById(R.id.container_delayed_detection)
        val location: TextView = view.findViewById(R.id.text_location)
        val distance: TextView = view.findViewById(R.id.text_distance)
        val notAvailable: View = view.findViewById(R.id.not_available)
        val vehicleName: TextView = view.findViewById(R.id.text_vehicle)
        val vehicleColor: ImageView = view.findViewById(R.id.vehicle_color)
        val cost: TextView = view.findViewById(R.id.text_cost)
        val date: TextView = view.findViewById(R.id.text_date)
        val tag: ImageView = view.findViewById(R.id.image_tag)
        val transponderIcon: ImageView = view.findViewById(R.id.transponder_icon)
        val tagAll: LinearLayout = tagsContainer.findViewById(R.id.tag_untagged_item)
        val tagPersonal:LinearLayout = tagsContainer.findViewById(R.id.tag_personal_item)
        val tagBusiness:LinearLayout = tagsContainer.findViewById(R.id.tag_business_item)
        /**
         * Set again on every bind so the drawer helpers and click handlers act on the trip
         * currently shown by this recycled holder. isTaggingDrawerOpen uses !! on it, so it must
         * be set before any click can arrive.
         */
        var item: TripListItem? = null
        var offerImage: View =  view.findViewById(R.id.offer_image)

        override fun toString(): String {
            return super.toString() + " '" + location.text + "'"
        }
    }

    inner class ViewHolderHeader(val view: View): RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.text_date)
        val distance: TextView = view.findViewById(R.id.text_distance)
    }

    inner class ViewHolderNotification(val view: View): RecyclerView.ViewHolder(view) {
        val notificationText: TextView = view.findViewById(R.id.notification_text)
    }

    /**
     * Non-positive distances, including negatives, give "0 km". Otherwise the value is formatted
     * with one decimal and a trailing ".0" is dropped. For example, 1234.0 becomes "1,234.0" and
     * then "1,234 km", while 12.46 becomes "12.5 km".
     */
    private fun buildDistanceFormatString(tripDistanceKm: Double): String {
        return if (tripDistanceKm > 0.0) {
            var distance = distanceFormat.format(tripDistanceKm)
            if (distance.endsWith(".0")) {
                distance = distance.dropLast(2)
            }
            "$distance km"
        } else
            "0 km"
    }

    /**
     * Slides the row back to translationX 0 over 300 ms. The listener hears open=false only in the
     * end action, once the animation finishes.
     */
    private fun closeTaggingDrawer(item: ViewHolderItem) {
        item.container.animate()
            .translationX(0f)
            .setDuration(300)
            .withEndAction {
                listener?.onTripDrawerInteracted(item.item?.trip?.skey, false)
            }
    }

    /**
     * Returns the month name from the default-locale DateFormatSymbols, the same source getMonth
     * uses, so the header comparison matches names from one locale.
     */
    private fun getCurrentMonth(): String {
        val todaysDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = todaysDate
        val c = calendar.get(Calendar.MONTH)
        val month = DateFormatSymbols().months[c]
        return month
    }

    private fun getCurrentYear(): Int {
        val today = Date()
        val cal = Calendar.getInstance()
        cal.time = today
        return cal.get(Calendar.YEAR)
    }

    /**
     * Compares year and day-of-year with today and with yesterday. Yesterday comes from
     * Calendar.add, so on January 1 it is December 31 of the year before. Any other date gives,
     * for example, "March 05, 2:30 PM". On an exception the result is "", and onBindViewHolder
     * then leaves the date text unchanged.
     */
    private fun getFormattedDate(timestamp: Long): String {
        try {
            val calDate = Calendar.getInstance()
            calDate.timeInMillis = timestamp
            val date = calDate.time

            val todaysDate = Calendar.getInstance()
            val yesterdaysDate = Calendar.getInstance()
            yesterdaysDate.add(Calendar.DATE, -1)

            return when {
                calDate.get(Calendar.YEAR) == todaysDate.get(Calendar.YEAR) &&
                        calDate.get(Calendar.DAY_OF_YEAR) == todaysDate.get(Calendar.DAY_OF_YEAR) -> {
                    "Today, ${SimpleDateFormat("h:mm aa", Locale.US).format(date)}"
                }
                calDate.get(Calendar.YEAR) == yesterdaysDate.get(Calendar.YEAR) &&
                        calDate.get(Calendar.DAY_OF_YEAR) == yesterdaysDate.get(Calendar.DAY_OF_YEAR) -> {
                    "Yesterday, ${SimpleDateFormat("h:mm aa", Locale.US).format(date)}"
                }
                else -> {
                    SimpleDateFormat("MMMM dd, h:mm aa", Locale.US).format(date)
                }
            }
        } catch (e: Exception) {
            e.toString()
            return ""
        }
    }

    /**
     * Treats month as 1-based: 1 reads index 0 (January) and 12 reads index 11.
     */
    private fun getMonth(month: Int): String {
        val dateFormatSymbols = DateFormatSymbols()
        val months = dateFormatSymbols.months
        return months[month - 1]
    }

    /**
     * Linear scan that returns the first vehicle whose id equals the given id, using Kotlin ==, so
     * a null id matches a vehicle with a null id. Returns null when nothing matches.
     */
    private fun getTripVehicle(id: String?): Vehicle? {
        for (vehicle in vehicles) {
            if (vehicle.id == id)
                return vehicle
        }
        return null
    }

    /**
     * Headers have no drawer. Otherwise the drawer counts as open whenever the container's x is
     * not exactly 0, which includes the time while a slide is still running. x includes the view's
     * layout left as well as translationX.
     */
    private fun isTaggingDrawerOpen(item: ViewHolderItem): Boolean {
        if (item.item!!.isHeader)
            return false
        var open = item.container.x == 0f
        open = !open
        return open
    }

    /**
     * Translates by the negative drawer width so the tag options show from the right edge. If the
     * drawer has not been laid out yet, its width is 0 and the row does not move.
     */
    private fun openTaggingDrawer(item: ViewHolderItem) {
        item.container.animate()
            .translationX(-item.tagsContainer.width.toFloat())
            .setDuration(300)
            .withEndAction {
                listener?.onTripDrawerInteracted(item.item?.trip?.skey, true)
            }
    }

    private fun setTripTag(item: ViewHolderItem, tag:String) {
        if (tag == "P") {
        } else if (tag == "B") {
        }

        // The icon, the stored tag and both callbacks are all deferred to the end of the 300 ms
        // close animation. The drawer-closed callback is sent before onTripTagged, and neither is
        // sent when the holder has no trip or there is no listener.
        item.container.animate()
            .translationX(0f)
            .setDuration(300)
            .withEndAction {
                tagResources[tag]?.apply {
                    item.tag.setImageResource(this)
                }

                // Stores the tag uppercased in Locale.US; the codes passed in here are already
                // uppercase.
                item.item?.trip?.tripTag = tag.uppercase(Locale.US)
                item.item?.trip?.let {
                    listener?.apply {
                        listener.onTripDrawerInteracted(item.item?.trip?.skey, false)
                        listener.onTripTagged(it, tag)
                    }
                }
            }
    }

    /**
     * Maps the single-letter tag codes to icons. A null or unknown tag falls back to the untagged
     * icon when a row is bound.
     */
    private val tagResources = object: HashMap<String, Int>() {
        init {
            put("U", R.drawable.tag_untagged)
            put("P", R.drawable.tag_personal)
            put("B", R.drawable.tag_business)
        }
    }

    /**
     * Adapter position p maps to index p-1 here, because position 0 belongs to the banner.
     */
    private val tripListItems: MutableList<TripListItem> = ArrayList()
    private val vehicles: MutableList<Vehicle> = ArrayList()
    /**
     * Canadian currency format used for each trip row's cost.
     */
    private val headerCurrencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.CANADA)
    /**
     * Groups thousands and keeps one decimal. A positive distance under 0.05 therefore formats as
     * "0.0" and ends up as "0 km".
     */
    private val distanceFormat: DecimalFormat = DecimalFormat("##,##0.0")
    private var bottomReachedListener: TripsFragment.OnBottomReachedListener? = null

    /**
     * After this, getItemCount returns 1, so only the banner row remains.
     */
    fun clearTripData() {
        vehicles.clear()
        tripListItems.clear()
    }

    override fun getItemCount(): Int = tripListItems.size + 1 // Account for notification in pos 0

    /**
     * Out-of-range positions are also treated as the banner. For example, items [header, trip]
     * give position 0 banner, 1 header and 2 trip.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || tripListItems.isEmpty() || position-1 >= tripListItems.size)
            return TYPE_NOTIFICATION

        return if (tripListItems[position-1].isHeader)
            TYPE_HEADER
        else
            TYPE_ITEM
    }

    /**
     * Rows are recycled, so each branch below sets every visibility it depends on rather than
     * relying on the layout defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == TYPE_NOTIFICATION)
            return

        if (tripListItems.isEmpty() || position-1 >= tripListItems.size)
            return

        val item = tripListItems[position-1]

        when (holder.itemViewType) {
            TYPE_HEADER -> {
                // A header whose headerItem is null is not rebound and keeps whatever text its
                // recycled view last held.
                item.headerItem?.apply {
                    val viewHolderHeader = holder as ViewHolderHeader
                    val month = getMonth(month)

                    // "This Month" appears only when both the month name and the year match the
                    // current date; otherwise the header shows, for example, "March 2023".
                    if (month == getCurrentMonth() && year == getCurrentYear())
                        viewHolderHeader.date.text = "This Month"
                    else
                        viewHolderHeader.date.text = "$month $year"
                    viewHolderHeader.distance.text = buildDistanceFormatString(this.distance.toDouble())
                }
            }
            TYPE_ITEM -> {
                val viewHolderItem = holder as ViewHolderItem
                viewHolderItem.item = item

                var showDelayedDetection = false
                item.trip?.apply {
                    // A half trip hides location, distance, the transponder icon and the offer
                    // image, shows the delayed-detection and not-available views, and uses a
                    // placeholder cost string.
                    if (PastTripsManager.isHalfTrip(this)) {
                        showDelayedDetection = true
                        viewHolderItem.delayedDetectionContainer.visibility = View.VISIBLE
                        viewHolderItem.notAvailable.visibility = View.VISIBLE
                        viewHolderItem.location.visibility = View.GONE
                        viewHolderItem.distance.visibility = View.GONE
                        viewHolderItem.cost.text = viewHolderItem.delayedDetectionContainer.context
                            .getString(R.string.empty_dollar)
                        viewHolderItem.transponderIcon.visibility = View.GONE
                        viewHolderItem.offerImage.visibility = View.GONE
                    }
                }

                // A complete trip restores the views the half-trip branch may have hidden on a
                // recycled holder.
                if (!showDelayedDetection) {
                    viewHolderItem.delayedDetectionContainer.visibility = View.GONE
                    viewHolderItem.notAvailable.visibility = View.GONE
                    viewHolderItem.location.visibility = View.VISIBLE
                    viewHolderItem.distance.visibility = View.VISIBLE

                    viewHolderItem.location.text =
                        "${item.trip?.entryInterchangeName} to ${item.trip?.exitInterchangeName}"
                    viewHolderItem.cost.text = headerCurrencyFormat.format(item.trip?.let { getTripCost(it) })
                    viewHolderItem.distance.text = buildDistanceFormatString(item.trip?.tollDistance ?: 0.0)

                    // The icon is shown when PastTripsManager returns a resource for the
                    // plate/transponder indicator, and hidden when it returns null.
                    PastTripsManager.getTransponderPlateImageResource(item.trip?.plateTranspInd)?.apply {
                        viewHolderItem.transponderIcon.setImageResource(this)
                        viewHolderItem.transponderIcon.visibility = View.VISIBLE
                    } ?: viewHolderItem.transponderIcon.also {
                        viewHolderItem.transponderIcon.visibility = View.GONE
                    }
                    // INVISIBLE, not GONE, so the row keeps the offer image's space when the trip
                    // has no custPrgmCde.
                    viewHolderItem.offerImage.visibility = when (item.trip?.custPrgmCde.isNullOrEmpty()) {
                            true -> View.INVISIBLE
                            else -> View.VISIBLE
                    }
                }

                // Show the trip's formatted date and time
                getFormattedDate(PastTripsManager.getTripTimestamp(item.trip)).also {
                    // An empty result keeps the previous text in the date view.
                    if (!TextUtils.isEmpty(it))
                        viewHolderItem.date.text = it
                }

                // Every item row must carry a trip, or this throws. If no vehicle matches pkey,
                // the name is cleared and the color swatch is hidden.
                item.trip!!.apply {
                    val vehicle: Vehicle? = getTripVehicle(pkey)
                    vehicle?.apply {
                        viewHolderItem.vehicleName.text = this.nickName?.trim()
                        // Hide the color swatch when the vehicle color has no drawable
                        val vehicleColorResId =
                            PastTripsManager.getVehicleColorResource(this.vehicleColor)
                        // -1 is the value PastTripsManager returns when the color has no drawable.
                        if (vehicleColorResId != -1) {
                            viewHolderItem.vehicleColor.visibility = View.VISIBLE
                            viewHolderItem.vehicleColor.setImageResource(vehicleColorResId)
                        } else {
                            viewHolderItem.vehicleColor.visibility = View.INVISIBLE
                        }
                    } ?: run {
                        viewHolderItem.vehicleName.text = ""
                        viewHolderItem.vehicleColor.visibility = View.INVISIBLE
                    }
                }

                // Reads the tag stored on the trip so that a tag set earlier through setTripTag
                // survives rebinding.
                tagResources[viewHolderItem.item?.trip?.tripTag]?.apply {
                    viewHolderItem.tag.setImageResource(this)
                } ?: viewHolderItem.tag.setImageResource(R.drawable.tag_untagged)

                // Listeners are reattached on every bind so they capture the holder's current
                // item. The tag icon toggles the drawer only when a listener is present.
                viewHolderItem.tag.setOnClickListener {
                    listener?.apply {
                        if (!isTaggingDrawerOpen(viewHolderItem))
                            openTaggingDrawer(viewHolderItem)
                        else
                            closeTaggingDrawer(viewHolderItem)
                    }
                }
                // Each drawer option passes its own code to setTripTag, which animates the drawer
                // shut and records the tag.
                viewHolderItem.tagAll.setOnClickListener {
                    setTripTag(viewHolderItem, "U")
                }
                viewHolderItem.tagBusiness.setOnClickListener {
                    setTripTag(viewHolderItem, "B")
                }
                viewHolderItem.tagPersonal.setOnClickListener {
                    setTripTag(viewHolderItem, "P")
                }

                with(viewHolderItem.container) {
                    setOnClickListener {
                        // Tapping the row while its drawer is open starts the close animation and
                        // still reports the tap straight away.
                        if (isTaggingDrawerOpen(viewHolderItem)) {
                            closeTaggingDrawer(viewHolderItem)
                            listener!!.onTripInteraction(item.trip)
                        } else
                            listener?.onTripInteraction(item.trip)
                    }
                }
            }
        }

        // Notify the listener once the bottom is reached
        if (tripListItems.isNotEmpty() && position-1 == tripListItems.size - 1) {
            // This can fire more than once for the same index, because the last item may be bound
            // again on scrolling or on a data change.
            bottomReachedListener?.onBottomReached(position-1)
        }
    }

    /**
     * Any unknown view type falls back to the trip row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        val view: View

        viewHolder = when(viewType) {
            TYPE_NOTIFICATION -> {
                view = layoutInflater.inflate(R.layout.item_notification_banner, parent, false)
                ViewHolderNotification(view)
            }
            TYPE_HEADER -> {
                view = layoutInflater.inflate(R.layout.fragment_trip_item_header, parent, false)
                ViewHolderHeader(view)
            }
            TYPE_ITEM -> {
                view = layoutInflater.inflate(R.layout.fragment_trip_list_item, parent, false)
                ViewHolderItem(view)
            }
            else -> {
                view = layoutInflater.inflate(R.layout.fragment_trip_list_item, parent, false)
                ViewHolderItem(view)
            }
        }

        return viewHolder
    }

    fun setOnBottomReachedListener(bottomReachedListener: TripsFragment.OnBottomReachedListener) {
        this.bottomReachedListener = bottomReachedListener
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list itself
     * are not seen. The TripListItem objects are still shared, and setTripTag writes tripTag into
     * them.
     */
    fun setTripsListItems(listItems: List<TripListItem>) {
        with(tripListItems) {
            clear()
            addAll(listItems)
        }
    }

    /**
     * Replaces the lookup list used by getTripVehicle; rows pick up the new vehicles the next time
     * they are bound.
     */
    fun setVehicles(vehicleList: List<Vehicle>) {
        with(vehicles) {
            clear()
            addAll(vehicleList)
        }
    }
}
