/*
 * Shows the details of one past trip: it loads the trip named by an intent extra, fills the cost,
 * route, vehicle, time and tag views, and marks the entry and exit points on a map that cannot be
 * moved by touch. onCreate reads the extras into the trip field and wires the tag and note
 * controls. It then calls populateHalfTrip or populateTrip, chosen by PastTripsManager.isHalfTrip,
 * and finally requests the map, whose onMapReady reads the same trip field. Tag choices are saved
 * through updateTripTag, which sets an activity result, and note edits come back through
 * onActivityResult. onResume schedules a survey event on surveyHandler and onPause cancels it.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.constants.ETRUrl
import com.mobile.a407.selfserviceandroid.databinding.ActivityTripDetailBinding
import com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager
import com.mobile.a407.selfserviceandroid.messages.ActivateSurveyTimerEvent
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.review.AppReviewManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getOfferCode
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getTripCost
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
/**
 * Implements OnMapReadyCallback so that getMapAsync, called at the end of onCreate, delivers the
 * map to onMapReady on this same activity.
 */
class TripDetailActivity() : BaseActivity(), OnMapReadyCallback {

    // MARK: - Outlets
    private lateinit var binding: ActivityTripDetailBinding

    /**
     * Starts as an empty Trip and is replaced in onCreate when the trip_id extra is present. If
     * the lookup returns null, the empty Trip stays, and the populate and map methods then read
     * its default field values.
     */
    private var trip: Trip = Trip()
    /**
     * Set from the is_from_offer_detail extra. When true, tapping the offer row finishes this
     * activity instead of opening another offer detail on top of it.
     */
    private var willCloseActivity: Boolean = false

    /**
     * Bound to the main looper, so the delayed survey post runs on the UI thread. onPause removes
     * every pending callback on it, which cancels a survey that has not fired yet.
     */
    private var surveyHandler: Handler = Handler(Looper.getMainLooper())


    // MARK: - Trip Tag
    private fun animateHideTags() {
        binding.containerTripTag?.run {
            this.animate().apply {
                this.translationX(0f).setDuration(300)
            }
        }

        binding.tagPersonalItem?.isClickable = false
        binding.tagBusinessItem?.isClickable = false
        binding.tagUntaggedItem?.isClickable = false
    }

    /**
     * Moves the tag container right by the full width of tripTagsContainer, read at tap time after
     * layout, and makes the three tag items clickable again.
     */
    private fun animateShowTags() {
        binding.containerTripTag?.run {
            this.animate().apply {
                this.translationX(binding.tripTagsContainer.width.toFloat()).setDuration(300)
            }
        }

        binding.tagPersonalItem.isClickable = true
        binding.tagBusinessItem.isClickable = true
        binding.tagUntaggedItem.isClickable = true
    }

    /**
     * Maps a rated class code to a vehicle drawable by case-insensitive exact match. Unlisted
     * codes and the empty string passed for a null ratedClsCde fall back to the light image: "4"
     * gives vehicle_heavy, while "5" gives vehicle_light. It uses the same codes and fallback as
     * classNameToVehicleType, so a change to one needs the same change in the other.
     */
    private fun classNameToVehicleImageResource(className: String): Int {
        return when {
            className.equals("1", ignoreCase = true) -> {
                R.drawable.vehicle_motorcycle
            }
            className.equals("2", ignoreCase = true) -> {
                R.drawable.vehicle_light
            }
            className.equals("3", ignoreCase = true) -> {
                R.drawable.vehicle_medium
            }
            className.equals("4", ignoreCase = true) -> {
                R.drawable.vehicle_heavy
            }
            className.equals("6", ignoreCase = true) -> {
                R.drawable.vehicle_multi
            }
            else -> {
                R.drawable.vehicle_light
            }
        }
    }

    /**
     * Same code table as the image mapping, but it returns localized labels through getString, so
     * it needs a live context. Unknown codes read as light vehicle.
     */
    private fun classNameToVehicleType(className: String): String {
        return when {
            className.equals("1", ignoreCase = true) -> {
                getString(R.string.motorcycle)
            }
            className.equals("2", ignoreCase = true) -> {
                getString(R.string.light_vehicle)
            }
            className.equals("3", ignoreCase = true) -> {
                getString(R.string.medium_vehicle)
            }
            className.equals("4", ignoreCase = true) -> {
                getString(R.string.heavy_single)
            }
            className.equals("6", ignoreCase = true) -> {
                getString(R.string.heavy_multi)
            }
            else -> {
                getString(R.string.light_vehicle)
            }
        }
    }

    /**
     * Builds the Offer for OffersDetailFragment from every trip that applied one offer code.
     * Savings sum grossKmAmt minus netKmAmt over those trips: trips of 10.00 to 8.00 and 5.00 to
     * 4.50 give 2.50, formatted as $2.50. Descriptions come from the first trip only, so the list
     * must be non-empty; getOffer checks this before calling.
     */
    private fun createOffer(code: String, trips: List<Trip>): Offer {
        var savings = 0.0
        trips.forEach {
            savings += it.grossKmAmt - it.netKmAmt
        }

        return Offer(
            "Applied",
            trips[0].promoShortDesc ?: "",
            trips[0].promoLongDesc ?: "",
            "Savings this month: ${NumberFormat.getCurrencyInstance(Locale.CANADA).format(savings)}",
            code,
            trips
        )
    }

    /**
     * Swaps the total header for the delayed-detection header. Called only for half trips, before
     * populateHalfTrip fills the fields.
     */
    private fun displayDelayedTripMode() {
        binding.tripTotalHeader.visibility = View.GONE
        binding.containerDelayedDetectionHeader.visibility = View.VISIBLE


        binding.tripTotalHeader.visibility = View.GONE
    }

    /**
     * Returns a day prefix for a millisecond timestamp in the device time zone. It gives "Today "
     * or "Yesterday " when both YEAR and DAY_OF_YEAR match now or one day earlier, and otherwise a
     * date such as "March 05, ". Every result ends with a separator because populateHalfTrip
     * appends text straight after it. Any exception is logged and yields an empty string.
     */
    private fun getFormattedDate(timeStamp: Long): String {
        val defaultValue: String = ""
        try {
            val date = Calendar.getInstance()
            date.timeInMillis = timeStamp
            val formatterDate = date.time
            val currentDate = Calendar.getInstance()
            val yesterDate = Calendar.getInstance()
            // Subtracting one calendar date handles year rollover: on January 1, yesterDate is
            // December 31 of the prior year, so the YEAR comparison still matches a trip taken
            // that day.
            yesterDate.add(Calendar.DATE, -1)
            if (
                date.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                date.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)

            ) {
                return "Today "
            } else if (
                date.get(Calendar.YEAR) == yesterDate.get(Calendar.YEAR) &&
                date.get(Calendar.DAY_OF_YEAR) == yesterDate.get(Calendar.DAY_OF_YEAR)

            ) {
                return "Yesterday "
            } else {
                val dateTimeFormatter = SimpleDateFormat("MMMM dd, ", Locale.US)
                return dateTimeFormatter.format(formatterDate)
            }
        } catch (error: Exception) {
            Log.w(TAG, error.toString())
        }
        return defaultValue
    }

    /**
     * Uses the same today/yesterday test as getFormattedDate but adds the clock time. Results look
     * like "Today 3:07 PM", "Yesterday 9:15 AM", or "March 05 3:07 PM" for older dates, which
     * carry no year. Returns an empty string on exception.
     */
    private fun getFormattedDateAndTime(timeStamp: Long): String {
        val defaultValue: String = ""
        try {
            val date = Calendar.getInstance()
            date.timeInMillis = timeStamp
            val formatterDate = date.time
            val currentDate = Calendar.getInstance()
            val yesterDate = Calendar.getInstance()
            yesterDate.add(Calendar.DATE, -1)
            if (
                date.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                date.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)

            ) {
                val dateTimeFormatter = SimpleDateFormat("h:mm aa", Locale.US)
                return "Today ${dateTimeFormatter.format(formatterDate)}"
            } else if (
                date.get(Calendar.YEAR) == yesterDate.get(Calendar.YEAR) &&
                date.get(Calendar.DAY_OF_YEAR) == yesterDate.get(Calendar.DAY_OF_YEAR)

            ) {
                val dateTimeFormatter = SimpleDateFormat("h:mm aa", Locale.US)
                return "Yesterday ${dateTimeFormatter.format(formatterDate)}"
            } else {
                val dateTimeFormatter = SimpleDateFormat("MMMM dd h:mm aa", Locale.US)
                return dateTimeFormatter.format(formatterDate)
            }
        } catch (error: Exception) {
            Log.w(TAG, error.toString())
        }
        return defaultValue
    }

    /**
     * Returns the day of the month, 1 to 31, for the timestamp in the device time zone, or 0 if an
     * exception is thrown.
     */
    private fun getFormattedDateMonth(timeStamp: Long): Int {
        val defaultValue: Int = 0
        try {
            val date = Calendar.getInstance()
            date.timeInMillis = timeStamp
            return date.get(Calendar.DAY_OF_MONTH)
        } catch (error: Exception) {
            Log.w(TAG, error.toString())
        }
        return defaultValue
    }

    /**
     * Returns the calendar year of the timestamp, or 0 if an exception is thrown.
     */
    private fun getFormattedDateYear(timeStamp: Long): Int {
        val defaultValue: Int = 0
        try {
            val date = Calendar.getInstance()
            date.timeInMillis = timeStamp
            return date.get(Calendar.YEAR)
        } catch (error: Exception) {
            Log.w(TAG, error.toString())
        }
        return defaultValue
    }

    /**
     * Formats only the clock time, such as "3:07 PM", and removes any periods from the text.
     * Returns an empty string on exception.
     */
    private fun getFormattedTime(timeStamp: Long): String {
        val defaultValue: String = ""
        try {
            val date = Calendar.getInstance()
            date.timeInMillis = timeStamp
            val formatterDate = date.time
            val dateTimeFormatter = SimpleDateFormat("h:mm aa", Locale.US)
            return dateTimeFormatter.format(formatterDate).replace(".", "")
        } catch (error: Exception) {
            Log.w(TAG, error.toString())
        }
        return defaultValue
    }

    /**
     * Compares the year and the day of the month of entry and exit. When both match, the exit is
     * shown as time only, e.g. "Today 3:07 PM - 3:25 PM". Otherwise both ends get the full
     * date-and-time form.
     */
    private fun getFormattedTripTimeLabel(): String {
        val enterTripYear = getFormattedDateYear(trip.entryRtcTs)
        val enterTripMonth = getFormattedDateMonth(trip.entryRtcTs)

        val exitTripYear = getFormattedDateYear(trip.exitRtcTs)
        val exitTripMonth = getFormattedDateMonth(trip.exitRtcTs)

        return if (
            enterTripYear == exitTripYear &&
            enterTripMonth == exitTripMonth

        ) {
            getFormattedDateAndTime(trip.entryRtcTs) + " - " + getFormattedTime(trip.exitRtcTs)
        } else {
            getFormattedDateAndTime(trip.entryRtcTs) + " - " + getFormattedDateAndTime(trip.exitRtcTs)
        }
    }

    /**
     * Looks up trips grouped by applied offer code. It returns null when the code has no entry or
     * an empty list, and otherwise an Offer built by createOffer. A null result is passed straight
     * to OffersDetailFragment.newInstance.
     */
    private fun getOffer(offerCode: String): Offer? {
        val tripsByAppliedOffers = PastTripsManager.loadTripsByAppliedOffers()
        return tripsByAppliedOffers[offerCode]?.let {
            if (it.isEmpty()) {
                null
            } else {
                createOffer(offerCode, it)
            }
        }
    }

    /**
     * Sets the tag icon, tint and label from trip.tripTag, ignoring case. "P" gives personal and
     * "B" gives business, while "U" or any other non-empty value gives untagged. A null or empty
     * tag changes nothing, so the views keep what the layout or an earlier call set.
     */
    private fun initTripTag() {
        if (!trip.tripTag.isNullOrEmpty()) {
            when {
                trip.tripTag.equals("U", ignoreCase = true) -> {
                    binding.imageTag.setImageResource(R.drawable.tag_untagged)
                    binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagNone))
                    binding.textTag.setText(R.string.untagged)
                }
                trip.tripTag.equals("P", ignoreCase = true) -> {
                    binding.imageTag.setImageResource(R.drawable.trip_tag_personal)
                    binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagPersonal))
                    binding.textTag.setText(R.string.personal)
                }
                trip.tripTag.equals("B", ignoreCase = true) -> {
                    binding.imageTag.setImageResource(R.drawable.trip_tag_business)
                    binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagBusiness))
                    binding.textTag.setText(R.string.business)
                }
                else -> {
                    binding.imageTag.setImageResource(R.drawable.tag_untagged)
                    binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagNone))
                    binding.textTag.setText(R.string.untagged)
                }
            }
        }
    }

    /**
     * Fills the views for a trip with only one known end. Entry-side trips show the start time
     * followed by " - N/A". Exit-side trips build text such as "Yesterday N/A - 9:15 AM" from the
     * date prefix, the missing start and the exit time. Duration and distance are not set here.
     */
    private fun populateHalfTrip() {
        if (PastTripsManager.isEntryTrip(trip)) {
            binding.tripRouteImage.setImageResource(R.drawable.trip_route_no_end)
            binding.textTime.text = getFormattedDateAndTime(trip.entryRtcTs) + " - N/A"
            binding.textEntrance.text = trip.entryInterchangeName
            binding.textExit.text = getString(R.string.not_available)
        } else {
            binding.tripRouteImage.setImageResource(R.drawable.trip_route_no_start)
            binding.textTime.text = getFormattedDate(trip.exitRtcTs) + "N/A - " + getFormattedTime(trip.exitRtcTs)
            binding.textEntrance.text = getString(R.string.not_available)
            binding.textExit.text = trip.exitInterchangeName
        }

        initTripTag()
        binding.textVehicleType.text = classNameToVehicleType(trip.ratedClsCde ?: "")
        binding.imageVehicleType.setImageResource(classNameToVehicleImageResource(trip.ratedClsCde ?: ""))

        // Half trips show only the transponder id, without the plate indicator check that
        // populateTrip uses to tell camera trips from transponder trips.
        binding.tripTypeTextView.text = if (trip.transponderId.isNullOrEmpty()) "Not Available" else "Transponder Trip: ${trip.transponderId}"

        // Half trips have no amounts, so each cost label gets the empty-dollar placeholder string.
        binding.totalCostSummaryLabel.text = getString(R.string.empty_dollar_decimal)
        binding.tripChargeLabel.text = getString(R.string.empty_dollar_decimal)
        binding.tollCostLabel.text = getString(R.string.empty_dollar_decimal)
        binding.cameraFeeLabel.text = getString(R.string.empty_dollar_decimal)
        binding.averageSpeed.text = PastTripsManager.getAverageSpeed(trip)
    }

    /**
     * Fills the views for a trip with both ends. All money is formatted with the Canadian currency
     * instance, and the same total from getTripCost feeds both the header and the summary.
     */
    private fun populateTrip() {
        // Cost
        val price = NumberFormat.getCurrencyInstance(Locale.CANADA).format(getTripCost(trip))
        binding.totalCostLabel.text = price
        binding.tripChargeLabel.text = NumberFormat.getCurrencyInstance(Locale.CANADA).format(trip.tollTtcAmt)
        binding.cameraFeeLabel.text = NumberFormat.getCurrencyInstance(Locale.CANADA).format(trip.tollVtcAmt)
        binding.totalCostSummaryLabel.text = price

        // A non-empty program code marks the trip as having an offer. The offer row is then shown
        // with its discount, and tapping it opens the offer detail.
        if (!trip.custPrgmCde.isNullOrEmpty()) {
            // The toll line is the total minus the trip charge and the camera fee, with the offer
            // discount added back. For total 12.00, charge 1.00, fee 0.00, gross 13.00 and net
            // 11.00, it shows 12 - 1 - 0 - 11 + 13 = $13.00, and the offer row shows -$2.00.
            binding.tollCostLabel.text = NumberFormat.getCurrencyInstance(Locale.CANADA).format(getTripCost(trip) - trip.tollTtcAmt - trip.tollVtcAmt - trip.netKmAmt + trip.grossKmAmt)
            binding.offerKeyLabel.text = trip.promoShortDesc
            binding.offerValueLabel.text = "-" + NumberFormat.getCurrencyInstance(Locale.CANADA).format(trip.grossKmAmt - trip.netKmAmt)
            binding.offerView.visibility = View.VISIBLE

            binding.offerView.setOnClickListener {
                // When this activity was opened from an offer detail, the tap finishes it rather
                // than stacking another offer fragment.
                if (willCloseActivity) {
                    finish()
                    return@setOnClickListener
                }

                val fragment: Fragment = OffersDetailFragment.newInstance(getOffer(getOfferCode(trip)))
                fragment.enterTransition = Slide(Gravity.BOTTOM).apply { this.setDuration(200) }
                fragment.exitTransition = Slide(Gravity.TOP).apply { this.setDuration(200) }

                // The fragment is added over root_view and put on the back stack, so Back removes
                // the fragment before it closes the activity.
                supportFragmentManager.beginTransaction()
                    .add(R.id.root_view, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        } else {
            binding.tollCostLabel.text = NumberFormat.getCurrencyInstance(Locale.CANADA).format(getTripCost(trip) - trip.tollTtcAmt - trip.tollVtcAmt)
        }

        binding.textEntrance.text = trip.entryInterchangeName ?: ""
        binding.textExit.text = trip.exitInterchangeName ?: ""

        binding.textVehicleType.text = classNameToVehicleType(trip.ratedClsCde ?: "")
        binding.imageVehicleType.setImageResource(classNameToVehicleImageResource(trip.ratedClsCde ?: ""))

        // The image is set only when the manager returns a resource. Otherwise the layout's image
        // stays.
        val imageID = PastTripsManager.getTransponderPlateImageResource(trip.plateTranspInd)
        if (imageID !== null) {
            binding.tripTypeImageView.setImageResource(imageID)
        }

        // Plate indicator "P" labels a camera trip with the plate and, if the trip also carries a
        // transponder id, adds a linked FAQ note. "T" labels a transponder trip, and any other
        // value leaves the text as laid out.
        if (trip.plateTranspInd == "P") {
            binding.tripTypeTextView.text = "Camera Trip: ${trip.plate}"
            if (!trip.transponderId.isNullOrEmpty()) {
                binding.cameraTripDescription.visibility = View.VISIBLE
                binding.cameraTripDescription.text = HtmlCompat.fromHtml("Unexpected camera trip, <a href=\"${AppConstants.getUrl(ETRUrl.faq)}\">learn more.</a>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Without LinkMovementMethod, the anchor from the HTML text would render but would
                // not respond to taps.
                binding.cameraTripDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (trip.plateTranspInd == "T") {
            binding.tripTypeTextView.text = "Transponder Trip: ${trip.transponderId}"
        }

        binding.averageSpeed.text = PastTripsManager.getAverageSpeed(trip)
        // Splits fractional minutes into mm:ss, with both parts truncated toward zero. For
        // example, 12.75 gives min 12 and sec 0.75 × 60 = 45, shown as "12:45".
        val min = trip.tripDurationMinutes.toInt()
        val sec = ((trip.tripDurationMinutes - min) * 60.0).toInt()
        binding.textDuration.text = "%02d:%02d".format(min, sec)
        // Keeps one decimal place, so a distance of 8.46 is shown as "8.5 km".
        val df = DecimalFormat("####0.0")
        binding.textDistance.text = df.format(trip.tollDistance) + " km"

        // Trip time
        if (trip.entryRtcTs > 0 && trip.exitRtcTs > 0) {
            binding.textTime.text = getFormattedTripTimeLabel()
        } else if (trip.exitRtcTs > 0) {
            binding.textTime.text = getFormattedDateAndTime(trip.exitRtcTs)
        } else if (trip.entryRtcTs > 0) {
            binding.textTime.text = getFormattedDateAndTime(trip.entryRtcTs)
        }

        initTripTag()
    }

    /**
     * Shows the hint text in the hint style when there is no note, and otherwise the note in the
     * normal note style. Called at startup and after the note screen returns.
     */
    private fun updateTripNoteLabel(tripNote: String?) {
        if (tripNote.isNullOrEmpty()) {
            binding.tripNoteLabel.setText(getString(R.string.add_a_description))
            binding.tripNoteLabel.setTextAppearance(R.style.TripNoteHint)
        } else {
            binding.tripNoteLabel.setText(tripNote)
            binding.tripNoteLabel.setTextAppearance(R.style.TripNote)
        }
    }

    /**
     * Saves the current tag and note through PastTripsManager, sending "U" for a null tag and ""
     * for a null note. On success it sets result code 5009 with vehicle_id, trip_id and trip_tag
     * for the activity that started this one. On failure it shows an error dialog with an OK
     * button. The on-screen tag was already changed by the click handler before this call.
     */
    private fun updateTripTag() {
        PastTripsManager.updateTripTagAndNote(
            trip.pkey,
            trip.skey,
            trip.tripTag ?: "U",
            trip.tripNote ?: "",
            {
                val intent = Intent()
                intent.putExtra("vehicle_id", trip.pkey)
                intent.putExtra("trip_id", trip.skey)
                intent.putExtra("trip_tag", trip.tripTag)
                setResult(5009, intent)
            },
            {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.trip_note_error))
                builder.setNeutralButton(this.getString(R.string.ok), null)
                val dialog = builder.create()
                dialog.show()
            }
        )
    }

    // MARK: - Callback
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles any RESULT_OK without checking requestCode; the only activity started for a
        // result here is TripNoteActivity. Tag and note are replaced from the returned extras. A
        // missing trip_tag becomes null, which initTripTag skips, so the shown tag stays as it
        // was.
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                trip.tripTag = data?.getStringExtra("trip_tag")
                trip.tripNote = data?.getStringExtra("trip_note") ?: ""
                updateTripNoteLabel(trip.tripNote)
                initTripTag()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTripDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras must be read before the populate calls below, because they set trip and
        // willCloseActivity, which those methods read.
        intent?.let {
            it.getStringExtra("trip_id")?.let { tripId ->
                trip = PastTripsManager.getTrip(tripId) ?: Trip()
            }
            it.getStringExtra("vehicle_nickname")?.let { vehicleNickname ->
                binding.textVehicleNickname.text = vehicleNickname
            }
            // A colour resource of -1 from the manager is treated as no image, and the image view
            // is left unchanged.
            it.getStringExtra("vehicle_color")?.let { vehicleColor ->
                PastTripsManager.getVehicleColorResource(vehicleColor).takeIf { resource -> resource != -1 }?.let { resId ->
                    binding.imgVehicleColor.setImageResource(resId)
                }
            }

            willCloseActivity = it.getBooleanExtra("is_from_offer_detail", false)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // Each tag item updates the shown tag at once, stores its code on trip, saves it through
        // updateTripTag and slides the options away.
        binding.tagPersonalItem.setOnClickListener {
            binding.imageTag.setImageResource(R.drawable.trip_tag_personal)
            binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagPersonal))
            binding.textTag.setText(R.string.personal)

            trip.tripTag = "P"

            updateTripTag()
            animateHideTags()
        }
        binding.tagBusinessItem.setOnClickListener {
            binding.imageTag.setImageResource(R.drawable.trip_tag_business)
            binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagBusiness))
            binding.textTag.setText(R.string.business)

            trip.tripTag = "B"

            updateTripTag()
            animateHideTags()
        }
        binding.tagUntaggedItem.setOnClickListener {
            binding.imageTag.setImageResource(R.drawable.tag_untagged)
            binding.imageTag.setColorFilter(ContextCompat.getColor(this, R.color.tagNone))
            binding.textTag.setText(R.string.untagged)

            trip.tripTag = "U"

            updateTripTag()
            animateHideTags()
        }

        // The pencil only reveals the tag choices; a choice is applied only when one of the three
        // items is tapped.
        binding.tripTagEdit.setOnClickListener {
            animateShowTags()
        }

        // Passes the trip's skey as trip_id, and the edited note comes back through
        // onActivityResult.
        binding.tripNoteEdit.setOnClickListener {
            val intent = Intent(this, TripNoteActivity::class.java)
            intent.putExtra("trip_id", trip.skey)
            startActivityForResult(intent, 0)
        }

        updateTripNoteLabel(trip.tripNote)
        // This runs after the tag listeners are set. setOnClickListener makes a view clickable,
        // and this call turns that off again until the edit button shows the tags.
        animateHideTags()

        // Half trips get the delayed header and placeholder values; full trips get costs, duration
        // and distance.
        if (PastTripsManager.isHalfTrip(trip)) {
            displayDelayedTripMode()
            populateHalfTrip()
        } else {
            populateTrip()
        }

        // The cast requires the layout to hold a SupportMapFragment with id map. The map itself
        // arrives later in onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)


        // Adds one view each time onCreate runs, which includes re-creation after a configuration
        // change.
        AppReviewManager.tripDetailViewed = AppReviewManager.tripDetailViewed + 1
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Turns the map into a fixed picture by turning off buildings and every gesture, then
        // applies the raw style resource.
        googleMap.apply {
            isBuildingsEnabled = false
            uiSettings.isScrollGesturesEnabled = false
            uiSettings.isZoomGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isRotateGesturesEnabled = false

            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this@TripDetailActivity, R.raw.trip_map_style)
            )
        }


        if (PastTripsManager.isHalfTrip(trip)) {

            // A half trip has one known interchange, and its id is used for the single marker
            // whether that end is the entry or the exit.
            val halfTripInterchangeId = PastTripsManager.getHalfTripInterchangeId(trip).toString()
            if (PastTripsManager.isEntryTrip(trip)) {

                val location: String = trip.entryInterchangeName ?: ""
                val title: String = "Starting Point"
                val icon: Int = R.drawable.map_start_icon

                val coordinate: Map<*, *> = DataModelManager.getLocationWithMappedID(halfTripInterchangeId) ?: return

                // A location for this id has Double "lat" and "lng" values. Without one, no marker is added.
                val latitude: Float = (coordinate["lat"] as Double).toFloat()
                val longitude: Float = (coordinate["lng"] as Double).toFloat()
                val options = MarkerOptions()
                    .position(LatLng(latitude.toDouble(), longitude.toDouble()))
                    .anchor(0.5f, 0.5f)
                    .title(location)
                    .snippet(title)
                    .icon(BitmapDescriptorFactory.fromResource(icon))
                // addMarker returns a nullable Marker, so the camera move below checks it before
                // use.
                val entryMarker: Marker? = googleMap.addMarker(options)

                // Once the map has loaded, the camera centres on the marker at zoom level 12.
                googleMap.setOnMapLoadedCallback {
                    if (entryMarker !== null) {
                        var cameraUpdation =
                            CameraUpdateFactory.newLatLngZoom(entryMarker.position, 12F)
                        googleMap.moveCamera(cameraUpdation)
                    }
                }

            } else {

                // Mirrors the entry branch, using the exit name, the "End Point" snippet and the
                // end icon.
                val location: String = trip.exitInterchangeName ?: ""
                val title: String = "End Point"
                val icon: Int = R.drawable.map_end_icon

                val coordinate: Map<*, *> = DataModelManager.getLocationWithMappedID(halfTripInterchangeId) ?: return

                val latitude: Float = (coordinate["lat"] as Double).toFloat()
                val longitude: Float = (coordinate["lng"] as Double).toFloat()
                val options = MarkerOptions()
                    .position(LatLng(latitude.toDouble(), longitude.toDouble()))
                    .anchor(0.5f, 0.5f)
                    .title(location)
                    .snippet(title)
                    .icon(BitmapDescriptorFactory.fromResource(icon))
                val exitMarker: Marker? = googleMap.addMarker(options)

                googleMap.setOnMapLoadedCallback {
                    if (exitMarker !== null) {
                        val cameraUpdation =
                            CameraUpdateFactory.newLatLngZoom(exitMarker.position, 12F)
                        googleMap.moveCamera(cameraUpdation)
                    }
                }
            }
        } else {
            // Both markers are assigned inside the let blocks below, and each stays null when its
            // location lookup finds nothing.
            var startMarker: Marker? = null
            var endMarker: Marker? = null

            // Turns the location map's Double lat and lng into a LatLng. A missing location skips
            // the marker.
            DataModelManager.getLocationWithMappedID(trip.entryInterchangeId.toString())?.let { LatLng(it["lat"] as Double, it["lng"] as Double) }?.let {
                startMarker = googleMap.addMarker(MarkerOptions()
                    .position(it)
                    .anchor(0.5f, 0.5f)
                    .title(trip.entryInterchangeName)
                    .snippet("Starting Point")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_icon)))
            }

            DataModelManager.getLocationWithMappedID(trip.exitInterchangeId.toString())?.let { LatLng(it["lat"] as Double, it["lng"] as Double) }?.let {
                endMarker = googleMap.addMarker(MarkerOptions()
                    .position(it)
                    .anchor(0.5f, 0.5f)
                    .title(trip.exitInterchangeName)
                    .snippet("End Point")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end_icon)))
            }

            // Without both ends there is no route line and no camera move, so the map keeps its
            // default view.
            if (startMarker === null || endMarker === null) {
                return
            }

            DataModelManager.coordinatesBetweenLocations(
                trip.entryInterchangeId.toString(),
                trip.exitInterchangeId.toString(),
                true,
                true,
            ).let {
                val polyline = googleMap.addPolyline(PolylineOptions().addAll(it))
                polyline?.width = Util.convertDpToPixel(this, 5f).toFloat()
                polyline?.color = ContextCompat.getColor(this, R.color.brandHwyColor)
            }

            // Fits both markers in view with 45 dp of padding. The non-null assertions hold
            // because the method returned above if either marker was null. newLatLngBounds with
            // padding only needs a map that has been laid out, which the loaded callback ensures.
            googleMap.setOnMapLoadedCallback {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.builder().include(startMarker?.position!!).include(endMarker?.position!!).build(),
                        Util.convertDpToPixel(this, 45f)
                    )
                )
            }
        }
    }

    /**
     * Drops the pending survey post so it cannot fire while the activity is paused; onResume
     * schedules a new one.
     */
    override fun onPause() {
        super.onPause()

        surveyHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each resume picks a random survey. If the result is non-empty, it posts an
     * ActivateSurveyTimerEvent carrying that survey and 0L on the default EventBus after 7000 ms.
     */
    override fun onResume() {
        super.onResume()

        val survey = SurveyManager.INSTANCE.selectRandomSurvey()
        if (survey.isNotEmpty()) {
            surveyHandler.postDelayed({ EventBus.getDefault().post(ActivateSurveyTimerEvent(survey, 0L)) }, 7000)
        }
    }

    companion object {
        /**
         * Tag for the warning logs written when date formatting throws.
         */
        private val TAG = TripDetailActivity::class.java.simpleName
    }
}
