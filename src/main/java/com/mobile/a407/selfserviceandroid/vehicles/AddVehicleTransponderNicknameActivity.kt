/*
 * Collects a colour, a transponder choice and a nickname for one plate out of a list of plates
 * being added, creates that vehicle through AWSServicesManager, and then starts a new instance of
 * itself for the next plate. onCreate reads the plate index and array from the intent and builds
 * the colour swatches and the transponder picker dialog. submit checks the input, may first remove
 * the transponder from the vehicle that holds it, gets a reCAPTCHA token, and then calls
 * createVehicle. VehicleModelManager holds the state shared across the chain: registered
 * activities, account transponders, plates, account id and the addedTransponder flag.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.constants.ETRUrl
import com.mobile.a407.selfserviceandroid.databinding.ActivityAddVehicleTransponderNicknameBinding
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogFragment
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogType
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogFragment
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogType
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler
import com.mobile.a407.selfserviceandroid.messages.ShouldFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.model.Vehicle
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostRequest
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostResponse
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager
import com.mobile.a407.selfserviceandroid.util.Util
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
@StabilityInferred(parameters = 0)
class AddVehicleTransponderNicknameActivity : BaseActivity(), ImageDialogFragment.OnImageDialogListener {
    private lateinit var binding: ActivityAddVehicleTransponderNicknameBinding
    /**
     * Holds the tag string of the selected swatch and is sent as vehicleColor. onCreate fills it
     * by selecting the dark blue swatch, so it is not empty by the time submit can run.
     */
    private var colorCode = ""
    private lateinit var transponderDialog: AlertDialog
    /**
     * Zero-based position of currentPlate within platesToAdd. Both values come from the intent and
     * are passed on, with the index raised by one, to the next instance in the chain.
     */
    var currentIndex = 0
    lateinit var platesToAdd: Array<String>
    private lateinit var currentPlate: String
    private var authManager: AppAuthProvider =
        AuthServiceLocator.INSTANCE.getAuthorizer()

    companion object {
        private const val NO_TRANSPONDER = "No Transponder"
        // The three arrays below are parallel, so index i in each must describe the same colour.
        // onPressColorView uses one loop index to pair a swatch view with its normal and selected
        // drawables, and reordering only one array would show the wrong circle.
        private val colorIdentifiers = intArrayOf(
            R.id.color_blue_dark, R.id.color_orange, R.id.color_blue_light, R.id.color_pink, R.id.color_red_dark, 
            R.id.color_grey_dark, R.id.color_green_dark, R.id.color_brown, R.id.color_yellow, 
            R.id.color_grey_light, R.id.color_black, R.id.color_white
        )
        private val colorDrawables = intArrayOf(
            R.drawable.blue_dark_circle, R.drawable.orange_circle, R.drawable.blue_light_circle, R.drawable.pink_circle, R.drawable.red_dark_circle, 
            R.drawable.grey_dark_circle, R.drawable.green_dark_circle, R.drawable.brown_circle, R.drawable.yellow_circle, 
            R.drawable.grey_light_circle, R.drawable.black_circle, R.drawable.white_circle
        )
        private val selectedColorDrawables = intArrayOf(
            R.drawable.selected_blue_dark_circle, R.drawable.selected_orange_circle, R.drawable.selected_blue_light_circle, R.drawable.selected_pink_circle, R.drawable.selected_red_dark_circle, 
            R.drawable.selected_grey_dark_circle, R.drawable.selected_green_dark_circle, R.drawable.selected_brown_circle, R.drawable.selected_yellow_circle, 
            R.drawable.selected_grey_light_circle, R.drawable.selected_black_circle, R.drawable.selected_white_circle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddVehicleTransponderNicknameBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        Util.makeLightStatusBar(this)
        // Registers this instance so finishAllActivities can later close the whole chain at once.
        // Back handling is routed through the same manager rather than a plain finish.
        VehicleModelManager.addActivity(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                VehicleModelManager.finishActivity(this@AddVehicleTransponderNicknameActivity)
            }
        })
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // An empty listener still makes the progress overlay clickable, so taps on it are consumed
        // instead of reaching the buttons underneath while a request is running.
        binding.progressBar.setOnClickListener { }
        this.currentIndex = intent.getIntExtra("currentIndex", 0)
        this.platesToAdd = intent.getStringArrayExtra("platesToAdd") ?: emptyArray<String>()
        // addedTransponder stays set across the chain. It is cleared only at the first plate, so
        // didCreateVehicle at the end sees whether any plate in this run received a transponder.
        if (this.currentIndex == 0) {
            VehicleModelManager.addedTransponder = false
        }
        this.currentPlate = this.platesToAdd[this.currentIndex]
        // With several plates the title gets a counter. For example, currentIndex 1 of 3 plates
        // passes 2 and 3 to d_of_d.
        if (this.platesToAdd.size > 1) {
            binding.titleLabel.text =
                getString(R.string.complete_setting_up_your_vehicle) + getString(
                    R.string.d_of_d, currentIndex + 1, platesToAdd.size)
            binding.descriptionLabel.text =
                getString(R.string.set_up_each_vehicle_information_individually)

        } else {
            binding.titleLabel.text = getString(R.string.complete_setting_up_your_vehicle)
            binding.descriptionLabel.text =
                getString(R.string.if_you_are_using_a_transponder_please_set_it_up)
        }
        binding.plateLabel.text = this.currentPlate
        initTransponderDialog()
        for (colorIdentifier in colorIdentifiers) {
            // Each swatch passes its own tag as the colour code. The tags must match across views,
            // because onPressColorView selects views by comparing tags.
            findViewById<View>(colorIdentifier)!!.setOnClickListener { view -> onPressColorView(view as ImageView, (view as ImageView).tag.toString()) }
        }
        onPressColorView(binding.colorBlueDark, binding.colorBlueDark.getTag().toString())
        binding.submitButton.setOnClickListener { submit() }
    }

    /**
     * Builds the picker dialog once per activity from the transponders known when onCreate ran.
     * NO_TRANSPONDER always sits at index 0, so an account with no transponders gets a picker with
     * that single entry (maxValue 0).
     */
    private fun initTransponderDialog() {
        val transponders: MutableList<String> = ArrayList()
        transponders.add(NO_TRANSPONDER)
        transponders.addAll(VehicleModelManager.accountTransponders)

        val alertLayout: View = layoutInflater.inflate(R.layout.number_picker, null)
        val picker = alertLayout.findViewById<NumberPicker>(R.id.picker)!!
        picker.minValue = 0
        picker.maxValue = transponders.size - 1
        picker.value = 0
        picker.wrapSelectorWheel = false
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        val formatter: ArrayList<String> = ArrayList()
        // Display labels may differ from the values. A transponder that PastTripsManager links to
        // a plate is shown as "A1 (ABC123)", but the OK button reads transponders[picker.value],
        // so only the bare "A1" reaches the label and the request.
        for (transponder in transponders) {
            var text = transponder
            val plate = PastTripsManager.getPlateWithTransponder(transponder)
            if (plate.length > 0) {
                text = "$text ($plate)"
            }
            formatter.add(text)
        }
        picker.displayedValues = formatter.toTypedArray()

        transponderDialog = AlertDialog.Builder(this)
            .setView(alertLayout)
            .setTitle(R.string.select_a_transponder)
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                selectTransponder(transponders[picker.value])
            }
            .create()

        binding.transponderButton.setOnClickListener {
            transponderDialog.show()
        }
    }

    /**
     * Redraws all twelve swatches on each press. The one whose tag equals newColorCode gets its
     * selected drawable, and every other swatch is reset to its normal circle. The selected
     * drawable is set on the pressed view, which is the matching view when a swatch triggers this.
     */
    private fun onPressColorView(view: ImageView, newColorCode: String) {
        colorCode = newColorCode
        for (i in colorIdentifiers.indices) {
            val colorView: ImageView = view.rootView.findViewById(colorIdentifiers[i])
            if (newColorCode == colorView.tag.toString()) {
                view.setImageDrawable(ContextCompat.getDrawable(this, selectedColorDrawables[i]))
            } else {
                colorView.setImageDrawable(ContextCompat.getDrawable(this, colorDrawables[i]))
            }
        }
    }

    private fun selectTransponder(transponder: String) {
        binding.transponderLabel.setText(transponder)
        binding.transponderLabel.setTextColor(ContextCompat.getColor(this.applicationContext, R.color.gray_dark))
    }

    /**
     * submit treats an empty transponder label as no choice made. It checks the transponder before
     * the nickname, so only the first missing field is reported.
     */
    private fun submit() {
        val transponderText = binding.transponderLabel.text.toString().trim()
        if (transponderText.isEmpty()) {
            Snackbar.make(binding.submitButton, "Please select a transponder", BaseTransientBottomBar.LENGTH_SHORT).show()
            return
        }
        val nickname = binding.vehicleNickname.text.toString().trim()
        if (nickname.isEmpty()) {
            Snackbar.make(binding.submitButton, "Please enter a nickname", BaseTransientBottomBar.LENGTH_SHORT).show()
            return
        }
        // If another known vehicle already holds the chosen transponder, the user is asked to
        // confirm before it is moved. The removal must finish before the new vehicle is created.
        val vehicleForTransponder = PastTripsManager.vehicleWithTransponder(transponderText)
        if (vehicleForTransponder != null) {
            // The transponder is on another vehicle: confirm, remove it there, then create this vehicle
            val dialog = CustomAlertDialogFragment.newInstance(CustomAlertDialogType.Multi)
            dialog.body = getString(R.string.transponder_will_be_replaced, transponderText, vehicleForTransponder.plate)
            dialog.setMultiButtonTitle("CANCEL", "PROCEED")
            // The close callback pops the dialog and runs the chain: remove the transponder from
            // the old vehicle, then validate with reCAPTCHA, then create. If the removal fails,
            // the chain stops before createVehicle.
            dialog.closeCallback = { supportFragmentManager.popBackStackImmediate();
                binding.progressBar.visibility = View.VISIBLE
                removeTransponderFromVehicle(vehicleForTransponder) {
                    lifecycleScope.launch {
                        ReCaptchaManager.validate("vehicle") { gRecaptchaResponse ->
                            createVehicle(transponderText, nickname, gRecaptchaResponse)
                        }
                    }
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.root_view, dialog).addToBackStack(null).commit()
        } else {
            binding.progressBar.visibility = View.VISIBLE
            lifecycleScope.launch {
                ReCaptchaManager.validate("vehicle") { gRecaptchaResponse ->
                    createVehicle(transponderText, nickname, gRecaptchaResponse)
                }
            }
        }
    }

    /**
     * Sends the old vehicle back with a blank transponder. The success callback runs completion.
     * The failure callback hides the progress overlay and shows an alert without calling
     * completion, so no vehicle is created.
     */
    private fun removeTransponderFromVehicle(oldVehicle: Vehicle, completion: () -> Unit) {
        val vehicle = VehicleDataModeler.INSTANCE.createVehiclePutRequest(oldVehicle)
        vehicle.transponder = ""
        VehicleModelManager.updateVehicleTransponder(oldVehicle.id, vehicle, { v ->
            run { completion() }
        }, { v ->
            run {
                binding.progressBar.visibility = View.GONE
                AlertDialog.Builder(this).setTitle(R.string.request_failed).setMessage(R.string.change_transponder_error).setPositiveButton(R.string.ok, null).show()
            }
        }) { }
    }

    /**
     * The reCAPTCHA token arrives through ReCaptchaManager's callback. The plate's jurisdiction is
     * looked up in the account plates and falls back to an empty string when the plate is not
     * listed.
     */
    fun createVehicle(requestTransponder: String, nickname: String, recaptchaCode: String) {
        val vehiclePostRequest = VehiclePostRequest()

        vehiclePostRequest.notification = true
        vehiclePostRequest.vehicleColor = colorCode
        // The picker's placeholder entry is sent as an empty transponder. An empty transponder is
        // also what keeps addedTransponder unchanged after success.
        vehiclePostRequest.transponder = if (requestTransponder == NO_TRANSPONDER) "" else requestTransponder
        vehiclePostRequest.nickName = nickname
        val plate = VehicleModelManager.accountPlates.firstOrNull { it.plate == currentPlate }
        vehiclePostRequest.jurisdiction = plate?.jurisdiction ?: ""
        vehiclePostRequest.plate = currentPlate
        vehiclePostRequest.recaptchaCode = recaptchaCode
        vehiclePostRequest.baccountId = VehicleModelManager.accountID

        AWSServicesManager.INSTANCE.addUserVehicle(vehiclePostRequest, object : GenericApiListener<VehiclePostResponse?>() {
            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onSuccess(response: VehiclePostResponse?) {
                GoogleAnalyticsManager.INSTANCE.trackAddVehicleSetupVehicleNext()

                // A non-null response adds a local Vehicle that mirrors the request, with the
                // server's id, to PastTripsManager.vehicles. The local list then shows the vehicle
                // without waiting for a refetch.
                if (response != null) {
                    val vehicles = PastTripsManager.vehicles
                    val vehicle = Vehicle()
                    vehicle.id = response.vehicleId
                    vehicle.notification = vehiclePostRequest.notification
                    vehicle.vehicleColor = vehiclePostRequest.vehicleColor
                    vehicle.nickName = vehiclePostRequest.nickName
                    vehicle.transponder = vehiclePostRequest.transponder
                    vehicle.jurisdiction = vehiclePostRequest.jurisdiction
                    vehicle.plate = vehiclePostRequest.plate
                    vehicle.baccount = vehiclePostRequest.baccountId
                    vehicles.add(vehicle)
                }

                if (vehiclePostRequest.transponder.isNotEmpty()) {
                    if (!VehicleModelManager.addedTransponder) {
                        VehicleModelManager.addedTransponder = true
                    }
                }

                // Decides whether the chain continues. With 3 plates, index 0 or 1 launches the
                // next instance, while index 2 gives 3 < 3, which is false, so didCreateVehicle
                // finishes the flow.
                if (currentIndex + 1 < platesToAdd.size) {
                    binding.progressBar.visibility = View.GONE
                    val intent = Intent(this@AddVehicleTransponderNicknameActivity, AddVehicleTransponderNicknameActivity::class.java)
                    intent.putExtra("currentIndex", currentIndex + 1)
                    intent.putExtra("platesToAdd", platesToAdd)
                    startActivity(intent)
                } else {
                    didCreateVehicle()
                }
            }

            override fun onCancelled() {
            }

            // Failure handling runs on the UI thread. It shows an alert only when a message is
            // present and always hides the progress overlay.
            override fun onFailure(message: String?) = runOnUiThread {
                message?.let {
                    showVehicleOwnerErrorMessage(it, requestTransponder)
                }
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * The transponder-specific text is shown only when the last HTTP status is 400 and the message
     * contains one of the three listed phrases. Every other failure gets the generic try-again
     * message.
     */
    fun showVehicleOwnerErrorMessage(message: String, transponder: String) {
        var errorMessage = getString(R.string.error_occurred_try_again)
        if (AWSServicesManager.INSTANCE.getHttpStatus() == 400) {
            errorMessage = if (message.contains("different transponder") || message.contains("Transponder cannot be assigned to the given plate") || message.contains("Transponder is already in use")) {
                getString(R.string.different_transponder_error, transponder)
            } else {
                getString(R.string.error_occurred_try_again)
            }
        }
        AlertDialog.Builder(this).setTitle(R.string.request_failed).setMessage(errorMessage).setPositiveButton(R.string.ok, null).show()
    }

    /**
     * If any plate in this run got a transponder, the mounting reminder dialog is shown, and its
     * buttons decide the next step. Otherwise the chain closes and a refetch of vehicles and trips
     * is requested.
     */
    private fun didCreateVehicle() {
        if (VehicleModelManager.addedTransponder) {
            GoogleAnalyticsManager.INSTANCE.trackScreenView("MountingReminder")
            binding.progressBar.visibility = View.GONE
            supportFragmentManager.beginTransaction().add(R.id.root_view, ImageDialogFragment.newInstance(ImageDialogType.ADDED_TRANSPONDER)).addToBackStack(null).commit()
        } else {
            VehicleModelManager.finishAllActivities()
            EventBus.getDefault().post(ShouldFetchVehiclesAndTrips())
        }
    }

    /**
     * Ends the flow in the same way as the no-transponder branch of didCreateVehicle: it closes
     * every registered activity and then posts the refetch event.
     */
    override fun onPressedPositiveButton(dialogType: ImageDialogType) {
        VehicleModelManager.finishAllActivities()
        EventBus.getDefault().post(ShouldFetchVehiclesAndTrips())
    }

    override fun onPressedNegativeButton(dialogType: ImageDialogType) {
        GoogleAnalyticsManager.INSTANCE.trackAddVehicleMountingReminderInstructions()
        // Opens the transponder installation page in a browser through ACTION_VIEW. This callback
        // neither finishes the activities nor posts the refetch event.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.getUrl(ETRUrl.installTransponder))))
    }
}
