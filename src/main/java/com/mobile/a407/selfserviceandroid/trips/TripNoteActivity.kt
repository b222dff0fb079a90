/*
 * onCreate loads the trip from PastTripsManager and mirrors its tag in tripTag and in the selected
 * state of the three tag views. Both the back button and system back go through saveAndFinish.
 * That method shows the progress bar, sends the tag and the trimmed note, and finishes only from
 * the success callback.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityTripNoteBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity

/**
 * Edits the note and tag of the trip whose skey is in "trip_id". Leaving saves both on the server
 * and returns RESULT_OK with "trip_tag" and "trip_note"; a failed save stays on the screen.
 */
class TripNoteActivity : BaseActivity() {

    private lateinit var binding: ActivityTripNoteBinding
    private var trip: Trip = Trip()
    /**
     * Holds U, P or B. U is also used when the trip has no tag.
     */
    private var tripTag = "U"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTripNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no id, or an id PastTripsManager does not find, a blank Trip is edited instead.
        intent?.getStringExtra("trip_id")?.let { tripId ->
            trip = PastTripsManager.getTrip(tripId) ?: Trip()
        }
        tripTag = trip.tripTag ?: "U"
        binding.tripNote.setText(trip.tripNote ?: "")
        selectTag(tripTag)

        binding.tagUntagged.setOnClickListener { selectTag("U") }
        binding.tagPersonal.setOnClickListener { selectTag("P") }
        binding.tagBusiness.setOnClickListener { selectTag("B") }
        binding.backButton.setOnClickListener { saveAndFinish() }
        // consume clicks on the progress bar so views behind it are not clicked
        binding.progressBar.setOnClickListener { }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        saveAndFinish()
    }

    /**
     * Keeps tripTag and the selected views in step. For U, P or B exactly one view is selected;
     * any other stored tag selects none.
     */
    private fun selectTag(tag: String) {
        tripTag = tag
        binding.tagUntagged.isSelected = tag == "U"
        binding.tagPersonal.isSelected = tag == "P"
        binding.tagBusiness.isSelected = tag == "B"
    }

    private fun saveAndFinish() {
        // Trimmed before sending and before being returned, so a note of only spaces is saved as
        // empty.
        val tripNote = binding.tripNote.text.toString().trim()
        binding.progressBar.visibility = View.VISIBLE
        PastTripsManager.updateTripTagAndNote(trip.pkey, trip.skey, tripTag, tripNote, {
            binding.progressBar.visibility = View.GONE
            val intent = Intent()
            intent.putExtra("trip_tag", tripTag)
            intent.putExtra("trip_note", tripNote)
            setResult(RESULT_OK, intent)
            finish()
        }) {
            binding.progressBar.visibility = View.GONE
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.trip_note_error))
                .setNeutralButton(getString(R.string.ok), null)
                .show()
        }
    }
}
