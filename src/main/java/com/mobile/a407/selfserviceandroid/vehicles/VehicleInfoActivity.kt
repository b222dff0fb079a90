/*
 * Lets the user edit a vehicle's nickname and color, and saves both to the backend when they
 * navigate back. The intent extras seed the vehicle id, nickname and color. The color picker is
 * driven by three parallel arrays that hold view ids, plain circles and selected circles. Every
 * back action, from the system or the on-screen button, runs updateVehicle. It validates the
 * nickname, looks up the cached vehicle and sends a put request. Only on success does it write the
 * new values into the cached vehicle and close with RESULT_OK.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityVehicleInfoBinding
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util

class VehicleInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityVehicleInfoBinding
    private var vehicleId: String? = null
    private var vehicleName: String? = null
    /**
     * Holds the tag string of the chosen color view. Empty means none was chosen, and onCreate
     * then replaces it with dark blue.
     */
    private var vehicleColor = ""
    /**
     * The three arrays must stay in the same order, because index i in each refers to the same
     * color; index 0, for example, is the dark blue view with its plain and selected circles.
     */
    private val colorIdentifiers = intArrayOf(
        R.id.color_blue_dark, R.id.color_orange, R.id.color_blue_light, R.id.color_pink,
        R.id.color_red_dark, R.id.color_grey_dark, R.id.color_green_dark, R.id.color_brown,
        R.id.color_yellow, R.id.color_grey_light, R.id.color_black, R.id.color_white
    )
    private val colorDrawables = intArrayOf(
        R.drawable.blue_dark_circle, R.drawable.orange_circle, R.drawable.blue_light_circle,
        R.drawable.pink_circle, R.drawable.red_dark_circle, R.drawable.grey_dark_circle,
        R.drawable.green_dark_circle, R.drawable.brown_circle, R.drawable.yellow_circle,
        R.drawable.grey_light_circle, R.drawable.black_circle, R.drawable.white_circle
    )
    private val selectedColorDrawables = intArrayOf(
        R.drawable.selected_blue_dark_circle, R.drawable.selected_orange_circle, R.drawable.selected_blue_light_circle,
        R.drawable.selected_pink_circle, R.drawable.selected_red_dark_circle, R.drawable.selected_grey_dark_circle,
        R.drawable.selected_green_dark_circle, R.drawable.selected_brown_circle, R.drawable.selected_yellow_circle,
        R.drawable.selected_grey_light_circle, R.drawable.selected_black_circle, R.drawable.selected_white_circle
    )

    /**
     * Stores the tag as the chosen color, then walks all twelve views. The view whose tag matches
     * makes colorView show its selected circle, and every other view is reset to its plain circle.
     */
    private fun onPressColorView(colorView: ImageView, colorText: String) {
        vehicleColor = colorText
        for (index in colorIdentifiers.indices) {
            val view = binding.root.findViewById<ImageView>(colorIdentifiers[index])!!
            if (vehicleColor == view.tag.toString()) {
                colorView.setImageDrawable(ContextCompat.getDrawable(this, selectedColorDrawables[index]))
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(this, colorDrawables[index]))
            }
        }
    }

    private fun updateVehicle(onSuccessCallback: () -> Unit) {
        // a nickname is required.
        val newName = binding.vehicleNickname.text.toString().trim()
        // A blank or whitespace-only name returns before any lookup or network call, so the
        // activity stays open.
        if (newName.isEmpty()) {
            Toast.makeText(this, getString(R.string.nickname_required), Toast.LENGTH_SHORT).show()
            return
        }

        // If no cached vehicle matches the id, the activity closes without setting a result and
        // sends no request.
        val vehicle = PastTripsManager.getVehicle(vehicleId) ?: run {
            finish()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // now make a call to backend to change nick name and vehicle color.
        val putRequest = VehicleDataModeler.INSTANCE.createVehiclePutRequest(vehicle)
        putRequest.nickName = newName
        putRequest.vehicleColor = vehicleColor
        // A null vehicleId is sent as an empty string.
        AWSServicesManager.INSTANCE.updateUserVehicle(vehicleId ?: "", object : GenericApiListener<VehiclePutResponse>() {
            override fun onSuccess(response: VehiclePutResponse) {
                // update values in vehicle object
                vehicle.nickName = putRequest.nickName
                vehicle.vehicleColor = putRequest.vehicleColor
                GoogleAnalyticsManager.INSTANCE.trackVehicleNameColorEdited()
                onSuccessCallback()
            }

            override fun onFailure(errorMessage: String?) {
                runOnUiThread{
                    Toast.makeText(this@VehicleInfoActivity, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancelled() {
            }

            override fun onStart() {
            }

            override fun onFinish() {
                // Hides the spinner that was shown before the request, whatever the outcome.
                binding.progressBar.visibility = View.GONE
            }
        }, putRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.makeLightStatusBar(this)

        vehicleId = intent.getStringExtra("vehicle_id")
        vehicleName = intent.getStringExtra("vehicle_nickname")
        vehicleColor = intent.getStringExtra("vehicle_color") ?: ""

        // This callback consumes back, so the activity closes through a successful update, or
        // without a result when the vehicle is not found; after a failure it stays open.
        onBackPressedDispatcher.addCallback {
            // setResult and finish run only from the success callback. A blank name or a failed
            // request therefore keeps the screen open.
            updateVehicle {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Routes the on-screen button through the dispatcher so it takes the same save path as
        // system back.
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // A stored color marks the view with the matching tag and shows its selected circle. A tag
        // that matches no view leaves every circle plain.
        if (vehicleColor.isNotEmpty()) {
            for (index in colorIdentifiers.indices) {
                val colorView = findViewById<ImageView>(colorIdentifiers[index])!!
                if (colorView.tag == vehicleColor) {
                    colorView.isSelected = true
                    colorView.setImageDrawable(ContextCompat.getDrawable(this, selectedColorDrawables[index]))
                }
            }
        } else {
            // With no color given, dark blue is chosen through onPressColorView, which also sets
            // vehicleColor.
            onPressColorView(binding.colorBlueDark, binding.colorBlueDark.tag.toString())
        }

        for (index in colorIdentifiers.indices) {
            binding.root.findViewById<View>(colorIdentifiers[index])!!.setOnClickListener {
                    v -> onPressColorView(v as ImageView, v.tag.toString())
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume writes the intent nickname into the field when it is neither null nor empty.
        if (!TextUtils.isEmpty(vehicleName)) {
            binding.vehicleNickname.setText(vehicleName)
            // Clearing the value stops later resumes from overwriting what the user has typed.
            vehicleName = null
        }
    }
}
