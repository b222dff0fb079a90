/*
 * Lets the user pick a vehicle class and whether they carry a transponder, starting from values in
 * the launching intent and returning the final choice as the activity result. The two private
 * fields hold the current choice. Each update method stores its value and then shows one check
 * mark in its group. onCreate must inflate the binding before any update call, because every
 * update writes to binding views. Both the on-screen back button and system back run one
 * dispatcher callback, which reports the vehicle type to analytics, sets RESULT_OK with both
 * extras and finishes.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityTripSettingsBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TripSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityTripSettingsBinding

    /**
     * Codes used here are 1, 2, 3, 4 and 6. The initial 0 is replaced in onCreate by the intent
     * value, or by 2 when the extra is absent.
     */
    private var vehicleType = 0
    private var hasTransponder = true

    companion object {
        /**
         * These keys are used both to read the incoming intent and to build the returned result,
         * so the caller reads the result with the same constants.
         */
        const val VEHICLE_TYPE =
            "com.mobile.a407.selfserviceandroid.tollcalculator.VEHICLE_TYPE"
        const val HAS_TRANSPONDER =
            "com.mobile.a407.selfserviceandroid.tollcalculator.HAS_TRANSPONDER"
    }

    private fun updateVehicleType(newType: Int) {
        vehicleType = newType

        // The when has no else branch. Any other value, such as 5, is still stored but changes no
        // check mark, so the previous marks stay as they were.
        when(vehicleType) {
            1 -> {
                // Each branch sets all five marks, so only the chosen one shows. INVISIBLE keeps
                // the hidden marks' space in the layout.
                binding.motorcycleChecked.visibility = View.VISIBLE
                binding.lightVehicleChecked.visibility = View.INVISIBLE
                binding.mediumVehicleChecked.visibility = View.INVISIBLE
                binding.heavyVehicleChecked.visibility = View.INVISIBLE
                binding.multiVehicleChecked.visibility = View.INVISIBLE
            }
            2 -> {
                binding.motorcycleChecked.visibility = View.INVISIBLE
                binding.lightVehicleChecked.visibility = View.VISIBLE
                binding.mediumVehicleChecked.visibility = View.INVISIBLE
                binding.heavyVehicleChecked.visibility = View.INVISIBLE
                binding.multiVehicleChecked.visibility = View.INVISIBLE
            }
            3 -> {
                binding.motorcycleChecked.visibility = View.INVISIBLE
                binding.lightVehicleChecked.visibility = View.INVISIBLE
                binding.mediumVehicleChecked.visibility = View.VISIBLE
                binding.heavyVehicleChecked.visibility = View.INVISIBLE
                binding.multiVehicleChecked.visibility = View.INVISIBLE
            }
            4 -> {
                binding.motorcycleChecked.visibility = View.INVISIBLE
                binding.lightVehicleChecked.visibility = View.INVISIBLE
                binding.mediumVehicleChecked.visibility = View.INVISIBLE
                binding.heavyVehicleChecked.visibility = View.VISIBLE
                binding.multiVehicleChecked.visibility = View.INVISIBLE
            }
            6 -> {
                binding.motorcycleChecked.visibility = View.INVISIBLE
                binding.lightVehicleChecked.visibility = View.INVISIBLE
                binding.mediumVehicleChecked.visibility = View.INVISIBLE
                binding.heavyVehicleChecked.visibility = View.INVISIBLE
                binding.multiVehicleChecked.visibility = View.VISIBLE
            }
        }
    }

    private fun updateHasTransponder(newValue: Boolean) {
        hasTransponder = newValue

        if (hasTransponder == true) {
            binding.transponderChecked.visibility = View.VISIBLE
            binding.noTransponderChecked.visibility = View.INVISIBLE
        } else {
            binding.transponderChecked.visibility = View.INVISIBLE
            binding.noTransponderChecked.visibility = View.VISIBLE
        }
    }

    private fun hideMotorcycleAndMediumBefore2025() {
        //  Get current year in Ontario time
        val sdf = SimpleDateFormat("yyyy", Locale.US).apply {
            // The year is formatted in Toronto time rather than the device's zone, so the cutoff
            // follows the Ontario calendar.
            timeZone = TimeZone.getTimeZone("America/Toronto")
        }
        // The result is a four-digit string, which compares the same way as the number: "2024" <
        // "2025" is true, while "2025" and "2026" are not less.
        val currentYear = sdf.format(Date())

        //  If before 2025, hide Motorcycle & Medium vehicle rows
        if (currentYear < "2025") {
            // This only hides the rows. If the intent passed 1 or 3, that type stays selected and
            // is still returned.
            binding.motorcycleContainer.visibility = View.GONE
            binding.mediumContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.motorcycleRow.setOnClickListener {updateVehicleType(1)}
        binding.lightVehicleRow.setOnClickListener {updateVehicleType(2)}
        binding.mediumRow.setOnClickListener {updateVehicleType(3)}
        binding.heavyVehicleRow.setOnClickListener {updateVehicleType(4)}
        binding.multiVehicleRow.setOnClickListener {updateVehicleType(6)}

        binding.transponderRow.setOnClickListener { updateHasTransponder(true) }
        binding.noTransponderRow.setOnClickListener { updateHasTransponder(false) }

        // The update calls run after the click listeners are set, and the binding must already be
        // inflated.
        updateVehicleType(intent.getIntExtra(VEHICLE_TYPE, 2))
        updateHasTransponder(intent.getBooleanExtra(HAS_TRANSPONDER, true))

        // Leaving this screen always goes through this callback, so the caller gets RESULT_OK with
        // the current choice. finish() is needed because a registered callback takes over the
        // default back behaviour.
        onBackPressedDispatcher.addCallback {
            GoogleAnalyticsManager.INSTANCE.setVehicleType(
                Util.getVehicleTypeString(vehicleType)
            )
            val returnIntent = Intent().apply {
                putExtra(VEHICLE_TYPE, vehicleType)
                putExtra(HAS_TRANSPONDER, hasTransponder)
            }
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        binding.backButton.setOnClickListener {
            // Sending the button through the dispatcher gives it the same result and analytics
            // path as system back.
            onBackPressedDispatcher.onBackPressed()
        }

        //  Hide options based on current year
        hideMotorcycleAndMediumBefore2025()
    }

}
