/*
 * Drives roadside assistance inside one child container, swapping screens in response to its child
 * screens' listener callbacks and EventBus messages. A request goes through sendRequest (location,
 * then the create call) and startRequest (save the id, start polling, start the timeout timer),
 * and ends in endRequest on completion, cancellation or failure. The shared state is rsaId, which
 * gates which events are acted on, and sendingFragment, which identifies the sending screen that
 * belongs to the live request. A saved id is picked up again in onViewCreated.
 */
package com.mobile.a407.selfserviceandroid.roadside

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.databinding.FragmentRoadAssistanceBinding
import com.mobile.a407.selfserviceandroid.location.LocationManager
import com.mobile.a407.selfserviceandroid.messages.RsaMessageEvent
import com.mobile.a407.selfserviceandroid.messages.RsaUnitRouteMessageEvent
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.roadside.RsaHelpSelectionFragment.RsaProblem
import com.mobile.a407.selfserviceandroid.services.model.RsaGetResponse
import com.mobile.a407.selfserviceandroid.services.model.RsaLocation
import com.mobile.a407.selfserviceandroid.services.model.RsaPostRequest
import com.mobile.a407.selfserviceandroid.services.model.RsaPostResponse
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.NavigationDrawerListener
import com.mobile.a407.selfserviceandroid.util.TabFragment
import com.mobile.a407.selfserviceandroid.util.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TimerTask

/**
 * Tab 3 of the main screen. Hosts one child screen at a time (landing, help selection, problem
 * description, sending, complete or error) and runs a request: create, poll, cancel.
 */
class RoadsideFragment : BaseFragment(), TabFragment,
    RsaLandingFragment.RsaLandingListener,
    RsaHelpSelectionFragment.RsaHelpSelectionListener,
    RsaProblemDescriptionFragment.RsaProblemDescriptionListener,
    RsaRequestSendingFragment.RsaRequestSendingListener,
    RsaRequestCompleteFragment.RsaRequestCompleteListener,
    RsaErrorFragment.RsaErrorListener {

    /**
     * Valid only between onCreateView and onDestroyView; network callbacks use _binding?. because
     * they can arrive after the view is gone.
     */
    private var _binding: FragmentRoadAssistanceBinding? = null
    private val binding get() = _binding!!

    private var listener: NavigationDrawerListener? = null

    // The request in progress; null when there is none
    private var rsaId: String? = null

    /**
     * Kept so the help selection screen reopens with the last choice; endRequest resets it.
     */
    private var selectedProblem = RsaProblem.None

    /**
     * Set only by showSending. The create callback compares it by identity to tell whether its
     * request is still the one on screen.
     */
    private var sendingFragment: RsaRequestSendingFragment? = null

    private fun show(fragment: Fragment) {
        // commitAllowingStateLoss lets network callbacks change screens after the state has been
        // saved without throwing.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    private fun showError(errorState: RsaErrorFragment.ErrorState) {
        show(RsaErrorFragment.newInstance(errorState))
    }

    private fun showSending(): RsaRequestSendingFragment {
        // A fresh instance each time, so a callback holding an earlier instance no longer matches
        // sendingFragment.
        val fragment = RsaRequestSendingFragment.newInstance()
        sendingFragment = fragment
        show(fragment)
        return fragment
    }

    /**
     * The request is over (done, cancelled or failed): forget it here and on the device.
     */
    private fun endRequest() {
        // Clearing rsaId first makes onRsaMessageEvent ignore any further events for this request.
        rsaId = null
        sendingFragment = null
        selectedProblem = RsaProblem.None
        RoadsideAssistanceManager.INSTANCE.cancelTimeoutTimer()
        RoadsideAssistanceManager.INSTANCE.setLastVehicleLocation(null)
        DataModelManager.clearCurrentMotorAssist()
    }

    /**
     * Sends the request from the user's last known location, then polls it until it ends.
     */
    private fun sendRequest(problem: RsaProblem, notes: String) {
        // When offline, no sending screen is shown and no request is made.
        if (!Util.isDeviceOnline(requireContext())) {
            showError(RsaErrorFragment.ErrorState.NoInternetConnection)
            return
        }
        val sending = showSending()
        LocationManager.INSTANCE.getLastLocation(requireActivity(), "roadside") { location ->
            RoadsideAssistanceManager.INSTANCE.setCurrentUserLocation(LatLng(location.latitude, location.longitude))
            val request = RsaPostRequest()
            // The assist type is sent as the problem's string form.
            request.assistType = problem.toString()
            request.notes = notes
            request.rsaLocation = RsaLocation(location.latitude, location.longitude)
            AWSServicesManager.INSTANCE.createRSA(request, object : GenericApiListener<RsaPostResponse>() {
                override fun onStart() {
                }

                override fun onSuccess(response: RsaPostResponse?) {
                    val id = response?.rsaId
                    // The reference differs when cancelRequest ran with no id yet (endRequest
                    // cleared sendingFragment) or when another request was started since.
                    if (sendingFragment !== sending) {
                        // The user left this request before it was created: withdraw it.
                        if (!id.isNullOrEmpty()) {
                            // The withdrawal is not followed up; each of its outcomes is ignored.
                            AWSServicesManager.INSTANCE.cancelRSA(id, object : GenericApiListener<Any>() {
                                override fun onStart() {
                                }

                                override fun onSuccess(response: Any?) {
                                }

                                override fun onFailure(errorMessage: String?) {
                                }

                                override fun onCancelled() {
                                }

                                override fun onFinish() {
                                }
                            })
                        }
                        return
                    }
                    // A response without an id is treated as a failed create.
                    if (id.isNullOrEmpty()) {
                        showError(RsaErrorFragment.ErrorState.UnableToConnect)
                        return
                    }
                    startRequest(id)
                    // onRsaMessageEvent has no branch for this message, so this fragment's own
                    // handler changes nothing for it.
                    EventBus.getDefault().post(RsaMessageEvent("notification_roadside_assist_submitted", RsaGetResponse()))
                }

                override fun onFailure(errorMessage: String?) {
                    // No id was ever set, so only the sending screen reference needs dropping
                    // before the error screen replaces it.
                    sendingFragment = null
                    showError(RsaErrorFragment.ErrorState.UnableToConnect)
                }

                override fun onCancelled() {
                }

                override fun onFinish() {
                }
            })
        }
    }

    /**
     * Keeps the request across restarts and polls it. No unit dispatched in time shows the
     * time-out message.
     */
    private fun startRequest(id: String) {
        rsaId = id
        // Saved so that onViewCreated can resume this request in a new fragment instance.
        DataModelManager.saveCurrentMotorAssist(id)
        RoadsideAssistanceManager.INSTANCE.startPollingFor(id)
        val handler = Handler(Looper.getMainLooper())
        // The TimerTask runs on the timer's thread, so the UI call is posted to the main looper.
        // The constant is in seconds; a value of 600 would give 600,000 ms. sendingFragment?.
        // skips the message if the request ended in the meantime.
        RoadsideAssistanceManager.INSTANCE.timeoutTimer().schedule(object : TimerTask() {
            override fun run() {
                handler.post { sendingFragment?.showRsaUnitTimeoutMessage() }
            }
        }, (AppConstants.ROADSIDE_ASSIST_UNIT_TIMEOUT * 1000).toLong())
    }

    private fun cancelRequest() {
        val id = rsaId
        // Without an id the create call may still be pending; endRequest clears sendingFragment so
        // that a late response is withdrawn by the identity check in sendRequest.
        if (id == null) {
            endRequest()
            show(RsaLandingFragment.newInstance())
            return
        }
        // The progress bar's empty click listener absorbs taps while the cancel call runs.
        binding.progressBar.visibility = View.VISIBLE
        AWSServicesManager.INSTANCE.cancelRSA(id, object : GenericApiListener<Any>() {
            override fun onStart() {
            }

            override fun onSuccess(response: Any?) {
                // The request is ended before the screen changes, so events that are still
                // arriving for it are ignored.
                endRequest()
                showError(RsaErrorFragment.ErrorState.RequestCancelled)
            }

            override fun onFailure(errorMessage: String?) {
                // On failure the request and its id stay, so the error screen's cancel can try
                // again through onCancelRsaError.
                showError(RsaErrorFragment.ErrorState.UnableToConnect)
            }

            override fun onCancelled() {
            }

            override fun onFinish() {
                _binding?.progressBar?.visibility = View.GONE
            }
        })
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than the view's, so request events still
        // update the state while the view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRoadAssistanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the overlay consume clicks, so the screens beneath it cannot be
        // tapped.
        binding.progressBar.setOnClickListener { }
        binding.hamburgerMenu.setOnClickListener { listener?.openDrawer() }

        // A request sent before the app was closed is picked up again where polling finds it.
        val savedId = rsaId ?: DataModelManager.loadCurrentMotorAssist()
        if (savedId == null) {
            show(RsaLandingFragment.newInstance())
        } else if (rsaId == null) {
            showSending()
            // The location is refreshed only if permission is already granted; no permission is
            // requested here.
            if (LocationManager.INSTANCE.hasForegroundLocationPermission(requireContext())) {
                LocationManager.INSTANCE.getLastLocation(requireActivity(), "roadside") { location ->
                    RoadsideAssistanceManager.INSTANCE.setCurrentUserLocation(LatLng(location.latitude, location.longitude))
                }
            }
            // Resumes polling for the saved id and starts a new full timeout.
            startRequest(savedId)
        }
    }

    override fun tabSelected() {
    }

    override fun onGetHelpNowRsaLanding() {
        // Without location permission the request cannot be placed, so the error screen is shown
        // before any problem is chosen.
        if (!LocationManager.INSTANCE.hasForegroundLocationPermission(requireContext())) {
            showError(RsaErrorFragment.ErrorState.NoLocationPermission)
            return
        }
        show(RsaHelpSelectionFragment.newInstance(selectedProblem))
    }

    override fun onCloseRsaHelpSelection() {
        show(RsaLandingFragment.newInstance())
    }

    override fun onSelectRsaHelpSelection(problem: RsaProblem) {
        selectedProblem = problem
        // Other needs a written description first; every other problem is sent at once with empty
        // notes.
        if (problem == RsaProblem.Other) {
            show(RsaProblemDescriptionFragment.newInstance())
        } else {
            sendRequest(problem, "")
        }
    }

    override fun onSubmitRsaProblemDescription(description: String) {
        sendRequest(RsaProblem.Other, description)
    }

    override fun onCloseRsaProblemDescription() {
        show(RsaHelpSelectionFragment.newInstance(selectedProblem))
    }

    override fun onCancelRsaRequestSending() {
        // Works both before and after the create call has returned an id.
        cancelRequest()
    }

    override fun onDoneRsaRequestSending() {
        show(RsaLandingFragment.newInstance())
    }

    override fun onDoneRsaRequestComplete() {
        show(RsaLandingFragment.newInstance())
    }

    override fun onCloseRsaError() {
        show(RsaLandingFragment.newInstance())
    }

    /**
     * Shares its path with the sending screen's cancel, so a retry after a failed cancel uses the
     * same id.
     */
    override fun onCancelRsaError() {
        cancelRequest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRsaMessageEvent(event: RsaMessageEvent) {
        // Events of a request this screen no longer follows (e.g. one just cancelled) are ignored.
        if (rsaId == null) {
            return
        }
        when (event.message) {
            "notification_roadside_assist_acknowledged",
            "notification_roadside_assist_unit_cancelled" -> sendingFragment?.showFindingVehicleMessage()
            "notification_roadside_assist_not_acknowledged" -> showError(RsaErrorFragment.ErrorState.UnableToConnect)
            "notification_roadside_assist_unit_dispatched" -> sendingFragment?.showArrivingMessage()
            "notification_roadside_assist_unit_timeout" -> sendingFragment?.showRsaUnitTimeoutMessage()
            "notification_roadside_assist_completed_cancelled" -> {
                // The status is read before endRequest; any value other than "Completed" is shown
                // as a cancellation.
                val completed = event.response.rsaStatus == "Completed"
                endRequest()
                if (completed) {
                    show(RsaRequestCompleteFragment.newInstance())
                } else {
                    showError(RsaErrorFragment.ErrorState.RequestCancelled)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRsaUnitRouteMessageEvent(event: RsaUnitRouteMessageEvent) {
        // e.g. "12 mins", from the route's first leg
        val duration = event.response.optJSONArray("legs")?.optJSONObject(0)?.optJSONObject("duration")?.optString("text")
        if (!duration.isNullOrEmpty()) {
            sendingFragment?.setRemainingTime(duration)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write RoadsideFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): RoadsideFragment {
            return RoadsideFragment()
        }
    }
}
