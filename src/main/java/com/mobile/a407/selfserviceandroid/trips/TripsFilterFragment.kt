/*
 * Builds a trip filter screen whose switches and start/end date-time pickers are loaded from, and
 * saved to, the "407_prefs" shared preferences. onViewCreated first wires the views in initViews,
 * then inflates one switch row per vehicle and calls loadTripFilters, which needs both the switch
 * fields and the vehicle rows to exist already. User edits update the nullable start and end Date
 * fields and the range text views, where the string resource all stands for no bound. The back
 * button calls saveTripFilters, which writes the current state unless a reset is pending, then
 * finishes the activity with result 6000. Clearing all writes defaults straight to preferences and
 * restores every switch and label.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.TripFilterFragmentBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * Fragment holding the filter form; its view references live in nullable fields filled by
 * initViews, so every method that dereferences them with !! must run after initViews.
 */
@StabilityInferred(parameters = 0)
class TripsFilterFragment : BaseFragment() {

    /**
     * Selected start instant, or null when the start bound is all; date changes keep its time of
     * day through keepTimeOf, and time changes keep its date through updateSelectorTime.
     */
    private var startDateRangeObject: Date? = null
    /**
     * End-bound counterpart of startDateRangeObject, with the same null meaning and the same
     * update rules.
     */
    private var endDateRangeObject: Date? = null

    /**
     * Tag switches looked up inside the tags container by initViews; they stay null until then,
     * and loadTripFilters, isDefaultSate, resetFilterStates and saveTripFilters all dereference
     * them with !!.
     */
    private var uncategorizedFilterSwitch: SwitchCompat? = null
    private var personalFilterSwitch: SwitchCompat? = null
    private var businessFilterSwitch: SwitchCompat? = null

    /**
     * Start panel pickers; enableTravelDateSelector and enableTravelTimeSelector keep only one of
     * the two visible at a time.
     */
    private var startFilterDatePicker: DatePicker? = null
    private var startFilterTimePicker: TimePicker? = null

    private var endFilterDatePicker: DatePicker? = null
    private var endFilterTimePicker: TimePicker? = null

    /**
     * Highlight strips under the start panel's Date and Time tabs; the active tab gets
     * colorPrimary and the other gets gray_light.
     */
    private var startDateSelector: View? = null
    private var startTimeSelector: View? = null

    /**
     * Tab labels of the start panel; they show the picker date as "EEE, MMM d" and the time as
     * "h:mm a", and the picker listeners build the range text by joining them.
     */
    private var startDateLabel: TextView? = null
    private var startTimeLabel: TextView? = null

    /**
     * End panel counterparts of the start strips and labels, taken from endDateTimePickerView.
     */
    private var endDateSelector: View? = null
    private var endTimeSelector: View? = null

    private var endDateLabel: TextView? = null
    private var endTimeLabel: TextView? = null

    /**
     * Set by resetFilterStates and cleared by a later manual change; while it is true,
     * saveTripFilters skips writing, so the defaults already stored by the reset stand.
     */
    private var isResetApplied = false

    /**
     * Set by the picker change listeners; if either is true, saveTripFilters clears isResetApplied
     * and writes, even after a reset.
     */
    private var startDateEdited = false
    private var endDateEdited = false

    /**
     * Backing binding, non-null only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: TripFilterFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * newInstance takes no arguments; the fragment reads all its state from shared preferences
     * rather than from a bundle.
     */
    companion object {
        private val TAG = TripsFilterFragment::class.java.name
        /**
         * Used both for the tab labels and for restored range text, so text written by the
         * listeners and by loadTripFilters has the same shape, e.g. "Tue, Mar 5 2:05 PM".
         */
        private const val FILTER_DATE_FORMAT = "EEE, MMM d"
        private const val FILTER_TIME_FORMAT = "h:mm a"
        fun newInstance(): TripsFilterFragment = TripsFilterFragment()
    }

    /**
     * Shows the date picker and hides the time picker for one panel, moves the highlight to the
     * Date tab, and rewrites the date label from the picker's current year, month and day; the
     * returned Date is dropped, so no range object changes.
     */
    private fun enableTravelDateSelector(
        datePicker: DatePicker?,
        timePicker: TimePicker?,
        dateLabel: TextView?,
        dateSelector: View?,
        timeSelector: View?
    ) {
        dateSelector!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorPrimary
            )
        )

        timeSelector!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.gray_light
            )
        )

        datePicker!!.visibility = View.VISIBLE
        timePicker!!.visibility = View.GONE

        updateSelectorDate(
            dateLabel,
            datePicker.year,
            datePicker.month,
            datePicker.dayOfMonth
        )
    }

    /**
     * Mirror of enableTravelDateSelector for the Time tab; the label is rewritten from the
     * picker's hour and minute applied to currentDateObject, or to today when that is null, and
     * the returned Date is again discarded.
     */
    private fun enableTravelTimeSelector(
        timePicker: TimePicker?,
        currentDateObject: Date?,
        datePicker: DatePicker?,
        dateLabel: TextView?,
        dateSelector: View?,
        timeSelector: View?
    ) {
        timeSelector!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        dateSelector!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_light
            )
        )

        timePicker!!.visibility = View.VISIBLE
        datePicker!!.visibility = View.GONE

        updateSelectorTime(
            dateLabel,
            currentDateObject,
            timePicker.hour,
            timePicker.minute
        )
    }

    /**
     * Formats an epoch-millisecond timestamp in the default time zone as "EEE, MMM d" with US day
     * and month names, then strips any periods; e.g. a timestamp on a Tuesday, the 5th of March,
     * gives "Tue, Mar 5".
     */
    private fun getFormattedDate(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        val filterDateFormatter = SimpleDateFormat(FILTER_DATE_FORMAT, Locale.US)
        val date = calendar.time
        val strDate = filterDateFormatter.format(date)
        return strDate.replace(".", "")
    }

    /**
     * Joins date and time with one space, the same shape the picker listeners write into the range
     * text, so a restored value reads like one just picked.
     */
    private fun getFormattedDateTime(timestamp: Long): String {
        return getFormattedDate(timestamp) + " " + getFormattedTime(timestamp)
    }

    /**
     * Formats with "h:mm a" in the US locale, so 14:05 becomes "2:05 PM"; periods are removed as
     * in getFormattedDate.
     */
    private fun getFormattedTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        val filterTimeFormatter = SimpleDateFormat(FILTER_TIME_FORMAT, Locale.US)
        val date = calendar.time
        val strTime = filterTimeFormatter.format(date)
        return strTime.replace(".", "")
    }

    /**
     * Rebuilds the vehicle list from PastTripsManager, hiding it when there are no vehicles.
     * loadTripFilters then runs in both branches, after the rows exist, because it unchecks rows
     * by matching their displayed names.
     */
    private fun initVehicleContainer() {
        val pastTripManager = PastTripsManager
        if (pastTripManager.hasNoVehicle()) {
            binding.vehicleTripsListContainer.visibility = View.GONE
        } else {
            // Clearing first keeps rows from doubling if this runs again on the same container.
            binding.vehicleTripsListContainer.removeAllViews()
            binding.vehicleTripsListContainer.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(activity)
            val vehicles = pastTripManager.vehicles
            for ((index, vehicle) in vehicles.withIndex()) {
                // attachToRoot is false, so the row gets the container's layout params but is
                // added only by the explicit addView below.
                val vehicleContainer = inflater.inflate(
                    R.layout.vehicle_filter_list_item,
                    binding.vehicleTripsListContainer,
                    false
                )
                val vehicleItemName = vehicleContainer.findViewById<TextView>(R.id.vehicle_item_name)
                val vehicleSwitch = vehicleContainer.findViewById<SwitchCompat>(R.id.vehicle_switch)
                vehicleItemName.text = vehicle.getNickName()

                vehicleContainer.findViewById<ImageView>(R.id.img_vehicle_color).setImageResource(PastTripsManager.getVehicleColorResource(vehicle.vehicleColor))
                // Every row starts checked; loadTripFilters later turns off the rows whose name is
                // in the saved exclusion set.
                vehicleSwitch.isChecked = true

                // The last item has no separator below it
                if (vehicles.size == (index + 1)) {
                    // With three vehicles, only index 2 satisfies size == index + 1.
                    vehicleContainer.findViewById<View>(R.id.vehicle_separator).visibility =
                        View.GONE
                }
                binding.vehicleTripsListContainer.addView(vehicleContainer)
            }
        }
        loadTripFilters()
    }

    /**
     * Binds the view fields, hides both panels and attaches the click and change listeners. The
     * label click lambdas read picker fields that are assigned further down; this works because
     * the lambdas run only on later clicks.
     */
    private fun initViews(view: View) {
        // Back saves the filters before finishing; saveTripFilters itself also sets the result and
        // finishes the activity.
        view.findViewById<View>(R.id.back_button).setOnClickListener {
            saveTripFilters()
            requireActivity().finish()
        }

        // Both panels and the end divider start hidden; the header containers below toggle them.
        binding.startDateTimePickerView.root.visibility = View.GONE
        binding.endDateTimePickerView.root.visibility = View.GONE
        binding.endDateContentDivider.visibility = View.GONE

        // The clear-all tap is tracked every time, but resetFilterStates runs only when something
        // differs from the defaults, so a clear with nothing to clear leaves the stored
        // filters_updated flag alone.
        view.findViewById<View>(R.id.toolbar_image_filter).setOnClickListener {
            GoogleAnalyticsManager.INSTANCE.trackMyTripsFilterClearFilterAll()
            if (isDefaultSate()) {
                return@setOnClickListener
            }
            resetFilterStates()
        }

        val tagsContainer = view.findViewById<LinearLayout>(R.id.trip_tags_container)
        uncategorizedFilterSwitch = tagsContainer.findViewById<SwitchCompat?>(R.id.tag_untagged_switch)
        personalFilterSwitch = tagsContainer.findViewById<SwitchCompat?>(R.id.tag_personal_switch)
        businessFilterSwitch = tagsContainer.findViewById<SwitchCompat?>(R.id.tag_business_switch)
        // This single instant supplies the initial date for both pickers.
        val calendar = Calendar.getInstance()

        val startDateYear = calendar.get(Calendar.YEAR)
        val startDateMonth = calendar.get(Calendar.MONTH)
        val startDateDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val startTimeHour = calendar.get(Calendar.HOUR_OF_DAY)
        val startTimeMinute = calendar.get(Calendar.MINUTE)

        // Tapping the start header toggles its panel. Opening always lands on the Date tab and
        // syncs its label with the picker, but it sets neither startDateRangeObject nor the range
        // text, so merely opening the panel creates no filter.
        view.findViewById<View>(R.id.start_date_container).setOnClickListener {
            if (binding.startDateTimePickerView.root.visibility == View.VISIBLE) {
                binding.startDateTimePickerView.root.visibility = View.GONE
            } else {
                binding.startDateTimePickerView.root.visibility = View.VISIBLE
                enableTravelDateSelector(
                    startFilterDatePicker,
                    startFilterTimePicker,
                    startDateLabel,
                    startDateSelector,
                    startTimeSelector
                )
            }
        }

        // Same toggle for the end panel, which also shows or hides the divider that goes with it.
        view.findViewById<View>(R.id.end_date_container).setOnClickListener {
            if (binding.endDateTimePickerView.root.visibility == View.VISIBLE) {
                binding.endDateTimePickerView.root.visibility = View.GONE
                binding.endDateContentDivider.visibility = View.GONE
            } else {
                binding.endDateTimePickerView.root.visibility = View.VISIBLE
                binding.endDateContentDivider.visibility = View.VISIBLE
                enableTravelDateSelector(
                    endFilterDatePicker,
                    endFilterTimePicker,
                    endDateLabel,
                    endDateSelector,
                    endTimeSelector
                )
            }
        }

        // Clearing the start bound nulls the range object and shows all, in memory only;
        // preferences keep the old timestamp until saveTripFilters sees the all text and writes 0.
        // The tab labels are reset to now so the panel looks fresh when reopened.
        view.findViewById<ImageView>(R.id.start_date_reset_icon).setOnClickListener {
            GoogleAnalyticsManager.INSTANCE.trackMyTripsFilterClearFilterStartDate()
            binding.startDateTimePickerView.root.visibility = View.GONE
            updateSelectorWithCurrentDate(startDateLabel)
            updateSelectorWithCurrentTime(startTimeLabel)
            startDateRangeObject = null
            binding.startDateRangeText.text = resources.getText(R.string.all)
        }

        // End-bound counterpart of the start reset; it also hides the divider shown with the end
        // panel.
        view.findViewById<ImageView>(R.id.end_date_reset_icon).setOnClickListener {
            GoogleAnalyticsManager.INSTANCE.trackMyTripsFilterClearFilterEndDate()
            binding.endDateTimePickerView.root.visibility = View.GONE
            binding.endDateContentDivider.visibility = View.GONE
            updateSelectorWithCurrentDate(endDateLabel)
            updateSelectorWithCurrentTime(endTimeLabel)
            endDateRangeObject = null
            binding.endDateRangeText.text = resources.getText(R.string.all)
        }

        // These click handlers take the date and time currently set on the matching picker.
        startDateLabel = binding.startDateTimePickerView.textDate
        // Tapping the Date tab reapplies the picker's date to the range object and keeps the
        // object's time of day; if the object is null, the time of day is that of the tap, because
        // updateSelectorDate starts from the current clock.
        startDateLabel?.setOnClickListener {
            startDateRangeObject = keepTimeOf(
                updateSelectorDate(
                    startDateLabel,
                    startFilterDatePicker!!.year,
                    startFilterDatePicker!!.month,
                    startFilterDatePicker!!.dayOfMonth
                ),
                startDateRangeObject
            )
            enableTravelDateSelector(
                startFilterDatePicker,
                startFilterTimePicker,
                startDateLabel,
                startDateSelector,
                startTimeSelector
            )
        }
        startTimeLabel = binding.startDateTimePickerView.textTime
        // Tapping the Time tab puts the picker's hour and minute onto startDateRangeObject, or
        // onto today if it is null; seconds and milliseconds stay from that base. Only the picker
        // listeners update the range text, so it is not changed here.
        startTimeLabel?.setOnClickListener {
            startDateRangeObject = updateSelectorTime(
                startTimeLabel,
                startDateRangeObject,
                startFilterTimePicker!!.hour,
                startFilterTimePicker!!.minute
            )
            // startTimeLabel goes in the label slot, so the time tab text is the one refreshed.
            enableTravelTimeSelector(
                startFilterTimePicker,
                startDateRangeObject,
                startFilterDatePicker,
                startTimeLabel,
                startDateSelector,
                startTimeSelector
            )
        }

        endDateLabel = binding.endDateTimePickerView.textDate
        // End-panel Date tab, following the same rules as the start one.
        endDateLabel?.setOnClickListener {
            endDateRangeObject =
                keepTimeOf(
                    updateSelectorDate(
                        endDateLabel,
                        endFilterDatePicker!!.year,
                        endFilterDatePicker!!.month,
                        endFilterDatePicker!!.dayOfMonth
                    ),
                    endDateRangeObject
                )
            enableTravelDateSelector(
                endFilterDatePicker,
                endFilterTimePicker,
                endDateLabel,
                endDateSelector,
                endTimeSelector
            )
        }
        endTimeLabel = binding.endDateTimePickerView.textTime
        // End-panel Time tab; when endDateRangeObject is null, the result carries today's date
        // with the picker's time.
        endTimeLabel?.setOnClickListener {
            endDateRangeObject =
                updateSelectorTime(
                    endTimeLabel,
                    endDateRangeObject,
                    endFilterTimePicker!!.hour,
                    endFilterTimePicker!!.minute
                )
            enableTravelTimeSelector(
                endFilterTimePicker,
                endDateRangeObject,
                endFilterDatePicker,
                endTimeLabel,
                endDateSelector,
                endTimeSelector
            )
        }

        startDateSelector = binding.startDateTimePickerView.selectorDate

        startTimeSelector = binding.startDateTimePickerView.selectorTime

        endDateSelector = binding.endDateTimePickerView.selectorDate

        endTimeSelector = binding.endDateTimePickerView.selectorTime

        // The time picker starts hidden, so the panel opens on the date view, matching the
        // highlight that enableTravelDateSelector sets.
        startFilterDatePicker = binding.startDateTimePickerView.filterDatePicker
        startFilterTimePicker = binding.startDateTimePickerView.filterTimePicker
        startFilterTimePicker?.visibility = View.GONE
        // The listener marks the start as edited, merges the new day with the kept time and writes
        // the joined tab labels as the range text. That non-all text is what later makes
        // saveTripFilters treat the start bound as set.
        startFilterDatePicker?.init(
            startDateYear,
            startDateMonth,
            startDateDayOfMonth
        ) { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            startDateEdited = true
            startDateRangeObject = keepTimeOf(
                updateSelectorDate(startDateLabel, year, monthOfYear, dayOfMonth),
                startDateRangeObject
            )
            binding.startDateRangeText.text = "${startDateLabel?.text} ${startTimeLabel?.text}"
        }
        // A time change sets hour and minute on the current range object, or on today when none is
        // set, keeping the object's date.
        startFilterTimePicker?.setOnTimeChangedListener { _: TimePicker?, hourOfDay: Int, minute: Int ->
            startDateEdited = true
            startDateRangeObject =
                updateSelectorTime(startTimeLabel, startDateRangeObject, hourOfDay, minute)
            binding.startDateRangeText.text = "${startDateLabel?.text} ${startTimeLabel?.text}"
        }

        endFilterDatePicker = binding.endDateTimePickerView.filterDatePicker
        endFilterTimePicker = binding.endDateTimePickerView.filterTimePicker
        endFilterTimePicker?.visibility = View.GONE
        // The end picker opens on the same captured day as the start picker.
        endFilterDatePicker?.init(
            startDateYear,
            startDateMonth,
            startDateDayOfMonth
        ) { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            endDateEdited = true
            endDateRangeObject = keepTimeOf(
                updateSelectorDate(endDateLabel, year, monthOfYear, dayOfMonth),
                endDateRangeObject
            )
            binding.endDateRangeText.text = "${endDateLabel?.text} ${endTimeLabel?.text}"
        }
        endFilterTimePicker?.setOnTimeChangedListener { _: TimePicker?, hourOfDay: Int, minute: Int ->
            endDateEdited = true
            endDateRangeObject =
                updateSelectorTime(endTimeLabel, endDateRangeObject, hourOfDay, minute)
            binding.endDateRangeText.text = "${endDateLabel?.text} ${endTimeLabel?.text}"
        }

        /**
         * Any manual change to a filter clears the reset flag
         */
        uncategorizedFilterSwitch?.setOnClickListener {
            // Click listeners fire on user taps but not on programmatic isChecked changes, so
            // loadTripFilters and resetFilterStates can set these switches without clearing the
            // flag.
            isResetApplied = false
        }
        personalFilterSwitch?.setOnClickListener {
            isResetApplied = false
        }
        businessFilterSwitch?.setOnClickListener {
            isResetApplied = false
        }
        binding.cameraTripSwitch.setOnClickListener {
            isResetApplied = false
        }
        binding.transponderTripSwitch.setOnClickListener {
            isResetApplied = false
        }
        binding.withNotesSwitch.setOnClickListener {
            isResetApplied = false
        }
        binding.withoutNotesSwitch.setOnClickListener {
            isResetApplied = false
        }
    }

    /**
     * Returns true only when both range texts equal the all string and every tag, source, notes
     * and vehicle switch is on. Each check can only turn the result false, so with no vehicle rows
     * the result rests on the other switches alone.
     */
    private fun isDefaultSate(): Boolean {
        var isDefaultState = true
        if (binding.startDateRangeText.text != resources.getString(R.string.all)) {
            isDefaultState = false
        }
        if (binding.endDateRangeText.text != resources.getString(R.string.all)) {
            isDefaultState = false
        }
        if (!personalFilterSwitch!!.isChecked) {
            isDefaultState = false
        }
        if (!businessFilterSwitch!!.isChecked) {
            isDefaultState = false
        }
        if (!uncategorizedFilterSwitch!!.isChecked) {
            isDefaultState = false
        }
        if (!binding.cameraTripSwitch.isChecked) {
            isDefaultState = false
        }
        if (!binding.transponderTripSwitch.isChecked) {
            isDefaultState = false
        }
        if (!binding.withNotesSwitch.isChecked) {
            isDefaultState = false
        }
        if (!binding.withoutNotesSwitch.isChecked) {
            isDefaultState = false
        }
        // Vehicle rows are read by position in the container; each row must contain a
        // vehicle_switch view.
        for (i in 0..<binding.vehicleTripsListContainer.childCount) {
            val vehicleSwitch: SwitchCompat =
                binding.vehicleTripsListContainer.getChildAt(i).findViewById(R.id.vehicle_switch)
            if (!vehicleSwitch.isChecked) {
                isDefaultState = false
            }
        }
        return isDefaultState
    }

    /**
     * Copies stored filters into the controls; a missing key leaves a switch on and a timestamp at
     * 0, which means all.
     */
    private fun loadTripFilters() {
        val currentContext = requireActivity()
        val sharedPref = currentContext.getSharedPreferences(
            "407_prefs", Context.MODE_PRIVATE
        )

        uncategorizedFilterSwitch!!.isChecked =
            sharedPref.getBoolean("uncategorized_trips", true)
        personalFilterSwitch!!.isChecked =
            sharedPref.getBoolean("personal_trips", true)
        businessFilterSwitch!!.isChecked =
            sharedPref.getBoolean("business_trips", true)
        binding.cameraTripSwitch.isChecked =
            sharedPref.getBoolean("camera_trips", true)
        binding.transponderTripSwitch.isChecked =
            sharedPref.getBoolean("transponder_trips", true)
        binding.withNotesSwitch.isChecked =
            sharedPref.getBoolean("trips_with_notes", true)
        binding.withoutNotesSwitch.isChecked =
            sharedPref.getBoolean("trips_without_notes", true)

        val startDateTimestamp =
            sharedPref.getLong("filter_start_timestamp", 0)

        // 0 marks no bound. A stored value first moves the picker to that day, and only then is
        // startDateEdited cleared. If moving the picker raises its change callback, the flag that
        // callback sets is cleared, and the text and object it wrote are replaced just after.
        if (startDateTimestamp != 0L) {
            try {
                showStoredDate(startFilterDatePicker, startDateTimestamp)
                startDateEdited = false
                binding.startDateRangeText.text = getFormattedDateTime(startDateTimestamp)
                startDateRangeObject = Date(startDateTimestamp)
            } catch (e: Exception) {
                binding.startDateRangeText.text = resources.getString(R.string.all)
            }
        } else {
            binding.startDateRangeText.text = resources.getString(R.string.all)
        }

        val endDateTimestamp =
            sharedPref.getLong("filter_end_timestamp", 0)
        // Same restoration for the end bound, with the same 0 and failure rules.
        if (endDateTimestamp != 0L) {
            try {
                showStoredDate(endFilterDatePicker, endDateTimestamp)
                endDateEdited = false
                binding.endDateRangeText.text = getFormattedDateTime(endDateTimestamp)
                endDateRangeObject = Date(endDateTimestamp)
            } catch (e: Exception) {
                binding.endDateRangeText.text = resources.getString(R.string.all)
            }
        } else {
            binding.endDateRangeText.text = resources.getString(R.string.all)
        }

        // Names stored by saveTripFilters; the empty default set leaves every row on. A row whose
        // displayed nickname equals a stored name is switched off, so two rows showing the same
        // name are both switched off.
        val excludeVehicles =
            sharedPref.getStringSet("disabled_vehicle_names", HashSet())

        if (excludeVehicles!!.size > 0) {
            for (i in 0..<binding.vehicleTripsListContainer.childCount) {
                val vehicleContainer = binding.vehicleTripsListContainer.getChildAt(i)
                val vehicleSwitch: SwitchCompat =
                    vehicleContainer.findViewById(R.id.vehicle_switch)
                val vehicleItemName: TextView =
                    vehicleContainer.findViewById(R.id.vehicle_item_name)
                val vehicleNameStr = vehicleItemName.text.toString()
                for (nickName in excludeVehicles) {
                    if (nickName == vehicleNameStr) {
                        vehicleSwitch.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Writes the default filter state straight to preferences, with filters_enabled false and
     * filters_updated true, then makes the controls match. isResetApplied is set first so that
     * saveTripFilters does not overwrite these values on exit unless something changes afterwards.
     */
    private fun resetFilterStates() {
        isResetApplied = true
        val currentContext = requireActivity()
        val sharedPref = currentContext.getSharedPreferences(
            "407_prefs", Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.putBoolean("filters_enabled", false)
        editor.putBoolean("filters_updated", true)
        editor.putBoolean("filter_show_hint", false)
        editor.putBoolean("uncategorized_trips", true)
        editor.putBoolean("personal_trips", true)
        editor.putBoolean("business_trips", true)
        editor.putBoolean("camera_trips", true)
        editor.putBoolean("transponder_trips", true)
        editor.putBoolean("trips_with_notes", true)
        editor.putBoolean("trips_without_notes", true)
        editor.putLong("filter_start_timestamp", 0)
        editor.putLong("filter_end_timestamp", 0)
        editor.putLong("filter_field_start_timestamp", 0)
        editor.putLong("filter_field_end_timestamp", 0)
        editor.putStringSet(
            "disabled_vehicle_names",
            HashSet<String?>()
        )
        // apply writes to disk in the background; the in-memory preferences already hold the new
        // values for later reads in this process.
        editor.apply()
        binding.startDateRangeText.text = resources.getText(R.string.all)
        binding.endDateRangeText.text = resources.getText(R.string.all)
        startDateRangeObject = null
        endDateRangeObject = null

        binding.startDateTimePickerView.root.visibility = View.GONE
        binding.endDateTimePickerView.root.visibility = View.GONE
        binding.endDateContentDivider.visibility = View.GONE
        updateSelectorWithCurrentDate(startDateLabel)
        updateSelectorWithCurrentTime(startTimeLabel)
        updateSelectorWithCurrentDate(endDateLabel)
        updateSelectorWithCurrentTime(endTimeLabel)
        uncategorizedFilterSwitch!!.isChecked = true
        personalFilterSwitch!!.isChecked = true
        businessFilterSwitch!!.isChecked = true
        binding.cameraTripSwitch.isChecked = true
        binding.transponderTripSwitch.isChecked = true
        binding.withNotesSwitch.isChecked = true
        binding.withoutNotesSwitch.isChecked = true
        // Each vehicle switch's change listener is removed before the switch is checked, so this
        // programmatic change cannot clear isResetApplied. A listener is then attached, so a later
        // user toggle does clear it.
        for (i in 0..<binding.vehicleTripsListContainer.childCount) {
            val vehicleSwitchView = binding.vehicleTripsListContainer.getChildAt(i)
                .findViewById<SwitchCompat>(R.id.vehicle_switch)
            vehicleSwitchView.setOnCheckedChangeListener(null)
            vehicleSwitchView.isChecked = true
            vehicleSwitchView.setOnCheckedChangeListener { _, _ ->
                isResetApplied = false
            }
        }
    }

    /**
     * Persists the controls unless a reset is pending, then finishes with result 6000. Edited
     * dates override a pending reset, and the filters count as enabled, with the hint shown,
     * whenever isDefaultSate is false.
     */
    private fun saveTripFilters() {
        if (startDateEdited || endDateEdited) {
            isResetApplied = false
        }
        // When this is skipped, the values that resetFilterStates wrote stay as they are,
        // including filters_updated set to true.
        if (!isResetApplied) {
            val filterItems = ArrayList<String?>()
            val currentContext = requireActivity()
            val sharedPref = currentContext.getSharedPreferences(
                "407_prefs", Context.MODE_PRIVATE
            )
            val editor = sharedPref.edit()

            if (!isDefaultSate()) {
                editor.putBoolean("filters_enabled", true)
                editor.putBoolean("filters_updated", false)
                editor.putBoolean("filter_show_hint", true)
            } else {
                editor.putBoolean("filters_enabled", false)
                editor.putBoolean("filters_updated", false)
                editor.putBoolean("filter_show_hint", false)
            }

            editor.putBoolean(
                "uncategorized_trips",
                uncategorizedFilterSwitch!!.isChecked
            )
            editor.putBoolean(
                "personal_trips",
                personalFilterSwitch!!.isChecked
            )
            editor.putBoolean(
                "business_trips",
                businessFilterSwitch!!.isChecked
            )
            editor.putBoolean(
                "camera_trips",
                binding.cameraTripSwitch.isChecked
            )
            editor.putBoolean(
                "transponder_trips",
                binding.transponderTripSwitch.isChecked
            )
            editor.putBoolean(
                "trips_with_notes",
                binding.withNotesSwitch.isChecked
            )
            editor.putBoolean(
                "trips_without_notes",
                binding.withoutNotesSwitch.isChecked
            )

            val startDateValue = binding.startDateRangeText.text.toString()
            val endDateValue = binding.endDateRangeText.text.toString()

            // A start text other than all stores the range object's milliseconds; if that object
            // is null, 0 is stored, which loadTripFilters reads as no bound.
            if (startDateValue != resources.getString(R.string.all)) {
                try {
                    val startDateTimestamp = startDateRangeObject?.time ?: 0L
                    editor.putLong(
                        "filter_start_timestamp",
                        startDateTimestamp
                    )
                } catch (e: Exception) {
                    editor.putLong("filter_start_timestamp", 0)
                }
                filterItems.add("Start Date: Modified")
            } else {
                // With all showing, the object is dropped too, so memory matches the stored 0.
                startDateRangeObject = null
                editor.putLong("filter_start_timestamp", 0)
                filterItems.add("Start Date: All")
            }

            if (endDateValue != resources.getString(R.string.all)) {
                try {
                    val endDateTimestamp = endDateRangeObject?.time ?: 0L
                    editor.putLong("filter_end_timestamp", endDateTimestamp)
                } catch (e: Exception) {
                    editor.putLong("filter_end_timestamp", 0)
                }
                filterItems.add("End Date: Modified")
            } else {
                endDateRangeObject = null
                editor.putLong("filter_end_timestamp", 0)
                filterItems.add("End Date: All")
            }
            // Only unchecked rows whose text equals a current PastTripsManager nickname are
            // stored. A null nickname never matches, and duplicate names collapse into one set
            // entry.
            val excludeList: MutableSet<String> = HashSet()
            for (i in 0..<binding.vehicleTripsListContainer.childCount) {
                val vehicleContainer = binding.vehicleTripsListContainer.getChildAt(i)
                val vehicleSwitch: SwitchCompat =
                    vehicleContainer.findViewById(R.id.vehicle_switch)
                val vehicleItemName: TextView =
                    vehicleContainer.findViewById(R.id.vehicle_item_name)
                val vehicleNameStr = vehicleItemName.text.toString()
                if (!vehicleSwitch.isChecked) {
                    for (vehicle in PastTripsManager.vehicles) {
                        val nickName = vehicle.getNickName()
                        if (nickName != null && nickName == vehicleNameStr) {
                            excludeList.add(nickName)
                            filterItems.add(vehicle.getNickName())
                        }
                    }
                }
            }
            editor.putStringSet("disabled_vehicle_names", excludeList)
            editor.apply()
            if (personalFilterSwitch!!.isChecked) {
                filterItems.add("Personal Trips")
            }
            if (businessFilterSwitch!!.isChecked) {
                filterItems.add("Business Trips")
            }
            if (uncategorizedFilterSwitch!!.isChecked) {
                filterItems.add("Untagged Trips")
            }
            if (binding.cameraTripSwitch.isChecked) {
                filterItems.add("Camera Trips")
            }
            if (binding.transponderTripSwitch.isChecked) {
                filterItems.add("Transponder Trips")
            }
            if (binding.withNotesSwitch.isChecked) {
                filterItems.add("Trips with Notes")
            }
            if (binding.withoutNotesSwitch.isChecked) {
                filterItems.add("Trips without Notes")
            }
        }
        // The result is set and the activity finished whether the filters were saved or skipped.
        requireActivity().setResult(6000)
        requireActivity().finish()
    }

    /**
     * Starts from the current instant and replaces year, month and day, so the returned Date keeps
     * the current time of day. The month is zero-based, so month 2 with day 5 labels as "Mar 5",
     * preceded by that day's weekday name.
     */
    private fun updateSelectorDate(
        dateLabel: TextView?,
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int
    ): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, currentYear)
        calendar.set(Calendar.MONTH, currentMonth)
        calendar.set(Calendar.DAY_OF_MONTH, currentDay)
        var strDate = SimpleDateFormat(FILTER_DATE_FORMAT, Locale.US).format(calendar.time)
        strDate = strDate.replace(".", "")
        dateLabel!!.text = strDate
        val selectedDate = calendar.time
        return selectedDate
    }

    /**
     * Starts from currentDate, or from now when it is null, and sets only the hour and minute;
     * seconds and milliseconds come from that base. Hour 14 with minute 5 gives the label "2:05
     * PM".
     */
    private fun updateSelectorTime(
        dateLabel: TextView?,
        currentDate: Date?,
        currentHour: Int,
        currentMinute: Int
    ): Date {
        val calendar = Calendar.getInstance()
        if (currentDate != null) calendar.time = currentDate
        calendar.set(Calendar.HOUR_OF_DAY, currentHour)
        calendar.set(Calendar.MINUTE, currentMinute)
        var strDate = SimpleDateFormat(FILTER_TIME_FORMAT, Locale.US).format(calendar.time)
        strDate = strDate.replace(".", "")
        dateLabel!!.text = strDate
        val selectedDate = calendar.time
        return selectedDate
    }

    /**
     * Moves the date picker to the timestamp's local year, month and day; a null picker is
     * skipped.
     */
    private fun showStoredDate(picker: DatePicker?, timestamp: Long) {
        val stored = Calendar.getInstance()
        stored.time = Date(timestamp)
        picker?.updateDate(stored.get(Calendar.YEAR), stored.get(Calendar.MONTH), stored.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Returns date with the hour, minute, second and millisecond of timeSource, or date unchanged
     * when timeSource is null. E.g. date on the 5th at 16:42:10.250 with timeSource on the 1st at
     * 09:30:00.000 gives the 5th at 09:30:00.000.
     */
    private fun keepTimeOf(date: Date, timeSource: Date?): Date {
        if (timeSource == null) return date
        val source = Calendar.getInstance()
        source.time = timeSource
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, source.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, source.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND))
        return calendar.time
    }

    /**
     * Resets a date label to today; the returned Date is ignored, so no range object changes.
     */
    private fun updateSelectorWithCurrentDate(dateLabel: TextView?) {
        val currentDate = Calendar.getInstance()
        updateSelectorDate(
            dateLabel,
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Resets a time label to the current hour and minute without touching any range object.
     */
    private fun updateSelectorWithCurrentTime(dateLabel: TextView?) {
        val currentDate = Calendar.getInstance()
        updateSelectorTime(
            dateLabel,
            null,
            currentDate.get(Calendar.HOUR_OF_DAY),
            currentDate.get(Calendar.MINUTE)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment machinery attaches the returned root itself.
        _binding = TripFilterFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Dropping the binding releases the destroyed views; any later access through binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters: initViews assigns the view fields and listeners that initVehicleContainer
     * then uses, through loadTripFilters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initVehicleContainer()
    }
}
