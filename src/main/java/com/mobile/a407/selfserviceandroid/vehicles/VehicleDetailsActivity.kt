/*
 * Shows one vehicle, looked up in PastTripsManager by the id passed in the starting intent. The
 * user can change its transponder, nickname and colour, switch notifications, or delete it.
 * onCreate inflates the binding, wires the click handlers in initViews, then fills the screen in
 * initVehicle. Transponder and nickname/colour edits happen in other activities opened through the
 * two result launchers, which refresh the views and the cached fields here on RESULT_OK. The
 * notification switch and deletion send requests through AWSServicesManager and adjust the UI in
 * the listener callbacks; deletion starts only after RemoveAccountAlertFragment calls back into
 * onClickYes.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityVehicleDetailsBinding
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler
import com.mobile.a407.selfserviceandroid.messages.FetchedVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
class VehicleDetailsActivity : BaseActivity(), RemoveAccountAlertFragment.RemoveAccountAlertListener {
    private lateinit var binding: ActivityVehicleDetailsBinding

    /**
     * Set once in onCreate from the "vehicle_id" extra, falling back to an empty string;
     * deleteUserVehicle skips the server call when it is empty.
     */
    private lateinit var vehicleId: String
    /**
     * These copies are taken in initVehicle and replaced by edit results. nickname and
     * vehicleColor change only through updateNickName and updateVehicleColor, so the fields and
     * their views stay in step.
     */
    private var plate: String? = null
    private var transponder: String? = null
    private var jurisdiction: String? = null
    private var nickname: String? = null
    private var vehicleColor: String? = null

    /**
     * Handles the result of AssignTransponderActivity. On RESULT_OK it reads the
     * "transponder_item" extra and refreshes the label and icon. It also writes the value into
     * PastTripsManager, so later lookups of this vehicle see it. The let block runs only when that
     * extra is present.
     */
    private val assignTransponderForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                //The data returned from the AssignTransponderActivity is the string item
                val extras = result.data
                if (extras != null) {
                    transponder = extras.getStringExtra("transponder_item")
                    transponder?.let {
                        binding.transponderLabel.text = VehicleModelManager.transponderName(it)
                        // Same empty/non-empty icon choice that initVehicle makes on first
                        // display.
                        val icon = if (VehicleModelManager.isEmptyTransponder(it)) R.drawable.icon_no_transponder_gray else R.drawable.icon_transponder_gray
                        binding.iconTransponder.setImageDrawable(ContextCompat.getDrawable(this@VehicleDetailsActivity, icon))
                        PastTripsManager.setVehicleTransponder(vehicleId, it)
                    }
                }
            }
        }

    /**
     * Ignores the returned intent and re-reads the vehicle from PastTripsManager, so only changes
     * stored there appear here.
     */
    private val resultForVehicleInfo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val vehicle = PastTripsManager.getVehicle(vehicleId)
            vehicle?.let {
                updateNickName(it.nickName)
                updateVehicleColor(it.vehicleColor)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.makeDefaultStatusBar(this)

        vehicleId = intent.getStringExtra("vehicle_id") ?: ""

        // Finishes directly, so the back button, system back and onVehicleDeleted all end in
        // finish().
        onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // initViews runs first so its listeners exist even when initVehicle returns early for an
        // unknown id.
        initViews()
        initVehicle()
    }

    private fun initVehicle() {
        // With no cached vehicle the screen stays unfilled, and the transponder row gets no click
        // listener.
        val vehicle = PastTripsManager.getVehicle(vehicleId)?: return
        updateNickName(vehicle.nickName)
        updateVehicleColor(vehicle.vehicleColor)

        jurisdiction = vehicle.jurisdiction
        plate = vehicle.plate
        transponder = vehicle.transponder

        binding.vehiclePlate.text = plate

        binding.transponderContainer.setOnClickListener {
            GoogleAnalyticsManager.INSTANCE.trackMyVehiclesVehicleDetailsEditTransponder()
            // Built from the vehicle object captured here at init and serialized with Gson,
            // because an intent extra cannot carry the object itself.
            val vehicleRequest = VehicleDataModeler.INSTANCE.createVehiclePutRequest(vehicle)
            val intent = Intent(this, AssignTransponderActivity::class.java)
            intent.putExtra("plate", vehicle.plate)
            intent.putExtra("vehicleID", vehicleId)
            // Passes the label's display text from transponderName, not the raw transponder field.
            intent.putExtra("transponder", binding.transponderLabel.text)
            intent.putExtra("vehicleRequest", Gson().toJson(vehicleRequest))
            assignTransponderForResult.launch(intent)
        }
        binding.transponderLabel.text = VehicleModelManager.transponderName(transponder)
        if (VehicleModelManager.isEmptyTransponder(transponder)) {
            binding.iconTransponder.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.icon_no_transponder_gray))
        } else {
            binding.iconTransponder.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_transponder_gray))
        }
        // Set programmatically; the switch reacts through an OnClickListener, not a checked-change
        // listener, so this does not call updateVehicle.
        binding.vehicleNotificationToggle.isChecked = vehicle.notification
    }

    private fun initViews() {
        binding.vehicleNotificationToggle.setOnClickListener { view ->
            val switchToggle = view as SwitchCompat
            // By the time the click listener runs, the click has already flipped isChecked, so
            // this reads the new state.
            GoogleAnalyticsManager.INSTANCE.trackMyVehiclesVehicleDetailsNotificationToggle(if (switchToggle.isChecked) "on" else "off")
            updateVehicle(switchToggle.isChecked)
        }
        // Consumes clicks on the progress overlay
        binding.progressBar.setOnClickListener { }

        binding.toolbarImageDelete.setOnClickListener {
            GoogleAnalyticsManager.INSTANCE.trackMyVehiclesVehicleDetailsDelete()
            GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName("Delete Vehicle Modal", "VehicleDetailsActivity")
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.root_view,
                    RemoveAccountAlertFragment.newInstance(this@VehicleDetailsActivity, "\"$nickname\" $plate", vehicleId)
                )
                addToBackStack(null)
                commit()
            }
        }

        binding.nicknameContainer.setOnClickListener {
            onVehicleInfoEdit(vehicleId, nickname, vehicleColor)
        }
    }

    private fun onVehicleInfoEdit(vehicleId: String, nickname: String?, vehicleColor: String?) {
        // Posts the same refresh event that onVehicleDeleted posts, before opening the editor.
        EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))
        val intent = Intent(this, VehicleInfoActivity::class.java)
        intent.apply {
            putExtra("vehicle_id", vehicleId)
            putExtra("vehicle_nickname", nickname)
            putExtra("vehicle_color", vehicleColor)
        }
        resultForVehicleInfo.launch(intent)
    }

    private fun updateNickName(vehicleNickName: String?) {
        nickname = vehicleNickName
        binding.vehicleDetailTitle.text = vehicleNickName
        binding.vehicleNickname.text = vehicleNickName
    }

    private fun updateVehicleColor(vehicleColor: String?) {
        this.vehicleColor = vehicleColor
        val vehicleColorResource = PastTripsManager.getVehicleColorResource(vehicleColor)
        // getVehicleColorResource returns -1 when there is no image for the colour, and the swatch
        // is then hidden rather than left showing an old one.
        if (vehicleColorResource != -1) {
            binding.imgVehicleColor.visibility = View.VISIBLE
            binding.imgVehicleColor.setImageResource(vehicleColorResource)
        } else {
            binding.imgVehicleColor.visibility = View.GONE
        }
    }

    private fun deleteUserVehicle() {
        if (vehicleId.isNotEmpty()) {
            // The progress bar made visible in onClickYes is hidden again only on failure or
            // cancel; on success the activity leaves instead.
            AWSServicesManager.INSTANCE.deleteUserVehicle(vehicleId, object : GenericApiListener<Any>() {
                override fun onStart() {}

                override fun onSuccess(data: Any?) {
                    onVehicleDeleted(vehicleId)
                }

                override fun onFailure(message: String?) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@VehicleDetailsActivity, "There was an error deleting your vehicle. Please try again.", Toast.LENGTH_LONG).show()
                }

                override fun onCancelled() {
                    binding.progressBar.visibility = View.GONE
                }
                override fun onFinish() {}
            })
        }
    }

    private fun onVehicleDeleted(vehicleId: String) {
        // Removes the vehicle from the shared cache first. It then posts the event so listeners
        // reload, and goes back, which reaches the finish() callback.
        PastTripsManager.onVehicleDeleted(vehicleId)
        EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))
        onBackPressedDispatcher.onBackPressed()
    }

    private fun updateVehicle(notification: Boolean) {
        val vehicle = PastTripsManager.getVehicle(vehicleId) ?: return
        // Mutates the cached vehicle so the PUT request carries the new flag. The cache is
        // confirmed with setVehicleNotification only on success.
        vehicle.notification = notification
        val request = VehicleDataModeler.INSTANCE.createVehiclePutRequest(vehicle)
        val putResponseGenericApiListener: GenericApiListener<VehiclePutResponse> = object : GenericApiListener<VehiclePutResponse>() {
            override fun onStart() {}
            override fun onSuccess(response: VehiclePutResponse?) {
                PastTripsManager.setVehicleNotification(vehicleId, notification)
            }

            override fun onFailure(message: String?) {
                // Reverts by flipping the current state, which restores the pre-click value as
                // long as the switch was not clicked again while the request was pending.
                binding.vehicleNotificationToggle.isChecked = !binding.vehicleNotificationToggle.isChecked
            }

            override fun onCancelled() {
                // Cancellation is undone in the same way as failure.
                binding.vehicleNotificationToggle.isChecked = !binding.vehicleNotificationToggle.isChecked
            }

            override fun onFinish() {}
        }
        AWSServicesManager.INSTANCE.updateUserVehicle(vehicleId, putResponseGenericApiListener, request)
    }

    override fun onClickYes(vehicleID: String) {
        GoogleAnalyticsManager.INSTANCE.trackMyVehiclesDeleteVehicleModalConfirmDelete()
        // Pops the alert fragment that the delete button added to the back stack, before showing
        // the progress overlay.
        supportFragmentManager.popBackStackImmediate()
        binding.progressBar.visibility = View.VISIBLE
        deleteUserVehicle()
    }

    override fun onClickNo() {
        GoogleAnalyticsManager.INSTANCE.trackMyVehiclesDeleteVehicleModalCancelDelete()
        // Closes the alert without any request.
        supportFragmentManager.popBackStackImmediate()
    }
}
