package com.mobile.a407.selfserviceandroid.roadside

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaRequestSendingBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class RsaRequestSendingFragment : BaseFragment() {
    interface RsaRequestSendingListener {
        /**
         * Called when the user cancels the 407 Assistance Request Sending fragment
         */
        fun onCancelRsaRequestSending()

        /**
         * Called when the dialog goes away
         */
        fun onDoneRsaRequestSending()
    }

    // The parent fragment that hosts this fragment implements this listener
    private var listener: RsaRequestSendingListener? = null
    // We save this setting if the view for this fragment was not created
    private var savedProgressBarVisibility = -1
    // We save these settings if the view for this fragment was not created
    private var savedRequestState: RequestState? = null
    /**
     * Only meaningful alongside savedRequestState; both are cleared once restored.
     */
    private var savedDuration: String? = null
    // The request state currently shown in the view
    private var shownRequestState: RequestState? = null

    enum class RequestState {
        Start,
        FindingVehicle,
        Arriving,
        TimeOut
    }

    private var _binding: FragmentRsaRequestSendingBinding? = null
    private val binding
        get() = _binding!!

    private fun hideCallButton() {
        binding.divider.visibility = View.GONE
        binding.call.visibility = View.GONE
    }

    /**
     * Gets the listener from the parent fragment
     */
    private fun onAttachToParentFragment(fragment: Fragment?) {
        // If our parent does not implements our listener, then crash out.
        if (fragment !is RsaRequestSendingListener) {
            throw RuntimeException("$fragment must implement RsaRequestSendingListener")
        }
        listener = fragment
    }

    private fun showCallButton() {
        binding.divider.visibility = View.VISIBLE
        binding.call.visibility = View.VISIBLE
    }

    /**
     * The duration is formatted into the Arriving title; the default matches the one saved by
     * showArrivingMessage.
     */
    private fun showRequestStateMessage(state: RequestState, duration: String = "25 minutes") {
        shownRequestState = state
        when (state) {
            RequestState.Start -> {
                binding.requestStateTitle.text = getString(R.string.sending_request)
                binding.requestStateMessage.text = getString(R.string.this_will_just_take_a_moment)
            }
            RequestState.FindingVehicle -> {
                binding.requestStateTitle.text = getString(R.string.finding_vehicle)
                binding.requestStateMessage.text = getString(R.string.taking_10_minutes)
                GoogleAnalyticsManager.INSTANCE.trackScreenView("RsaFindingVehicle")
            }
            RequestState.Arriving -> {
                binding.requestStateTitle.text = getString(R.string.arriving_in, duration)
                binding.requestStateMessage.text = getString(R.string.arriving_in_message)
                // The call button is shown only in Arriving during RSA open hours; the other
                // states leave it as it is.
                if (RoadsideAssistanceManager.INSTANCE.isNowRsaOpenHours()) {
                    showCallButton()
                } else {
                    hideCallButton()
                }
                GoogleAnalyticsManager.INSTANCE.trackScreenView("RsaArriving")
            }
            // Only the message changes; the title keeps whatever the previous state set.
            RequestState.TimeOut -> {
                binding.requestStateMessage.text = getString(R.string.rsa_unit_timeout_message)
            }
        }
    }

    private fun trackCallEventForAnalytics() {
        // Calls made in any other state are not tracked.
        when (shownRequestState) {
            RequestState.FindingVehicle -> GoogleAnalyticsManager.INSTANCE.trackRSAFindingSupportVehicleCall()
            RequestState.Arriving -> GoogleAnalyticsManager.INSTANCE.trackRSAArrivalTimeCall()
            else -> {}
        }
    }

    private fun trackCancelEventForAnalytics() {
        when (shownRequestState) {
            RequestState.FindingVehicle -> GoogleAnalyticsManager.INSTANCE.trackRSAFindingSupportVehicleCancel()
            RequestState.Arriving -> GoogleAnalyticsManager.INSTANCE.trackRSAArrivalTimeCancel()
            // RequestState.Start, RequestState.TimeOut and no saved request state
            else -> GoogleAnalyticsManager.INSTANCE.trackRSASendingRequestCancel()
        }
    }

    /**
     * Hides the request sending progress bar
     */
    fun hideProgressBar() {
        // binding throws when there is no view, so the change is stored instead and applied in
        // onViewCreated.
        if (view != null) {
            binding.progressBar.visibility = View.GONE
        } else {
            savedProgressBarVisibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onAttachToParentFragment(parentFragment)    // get reference to the parent fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRsaRequestSendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // We don't allow user to tap away from the dialog
        binding.progressBar.setOnClickListener { /* do nothing */ }
        binding.rsaRequestSending.setOnClickListener { /* do nothing */ }
        binding.cancel.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.cancel_assistance_title)
                .setMessage(R.string.cancel_assistance_message)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    trackCancelEventForAnalytics()
                    listener?.onCancelRsaRequestSending()
                }

            builder.show()
        }
        binding.call.setOnClickListener {
            // Google Analytics
            trackCallEventForAnalytics()

            call407Support()
        }

        // Defaults are applied first so any saved state below overrides them.
        showProgressBar()   // show the request sending progress bar
        hideCallButton()    // make sure the 'call 407' button is hidden

        // Restore the request state saved while the view was not created
        savedRequestState?.let {state ->
            // Show whatever message we previously were showing
            showRequestStateMessage(state, savedDuration ?: "")
            // Cleared so a later recreation of the view starts at Start instead of replaying this
            // state.
            savedRequestState = null
            savedDuration = null
        } ?: showRequestStateMessage(RequestState.Start)

        // Restore the progress bar visibility saved while the view was not created
        if (savedProgressBarVisibility != -1) {
            if (savedProgressBarVisibility == View.VISIBLE) {
                showProgressBar()
            } else {
                hideProgressBar()
            }

            // Reset so the saved visibility is applied only once.
            savedProgressBarVisibility = -1
        }
    }

    /**
     * Sets the request state to Arriving, and updates the duration message
     * @param duration The duration to update; e.g. "20 minutes"
     */
    fun setRemainingTime(duration: String) {
        // With a view, only the title changes; the message and call button keep their current
        // state.
        if (view != null) {
            binding.requestStateTitle.text = getString(R.string.arriving_in, duration)
            shownRequestState = RequestState.Arriving
        } else {
            // Without a view, the full Arriving message, including the open-hours check for the
            // call button, is shown when the view is created.
            savedRequestState = RequestState.Arriving
            savedDuration = duration
        }
    }

    /**
     * Shows the 'RsaUnit arriving in 25 minutes' message
     */
    fun showArrivingMessage() {
        if (view != null) {
            showRequestStateMessage(RequestState.Arriving)
        } else {
            savedRequestState = RequestState.Arriving
            // Same text as the default in showRequestStateMessage, so the restored title matches
            // the live one.
            savedDuration = "25 minutes"
        }
    }

    /**
     * Shows the finding vehicle message
     */
    fun showFindingVehicleMessage() {
        if (view != null) {
            showRequestStateMessage(RequestState.FindingVehicle)
        } else {
            // savedDuration is left as is because FindingVehicle does not use it.
            savedRequestState = RequestState.FindingVehicle
        }
    }

    /**
     * Shows the request sending progress bar
     */
    fun showProgressBar() {
        if (view != null) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            savedProgressBarVisibility = View.VISIBLE
        }
    }

    /**
     * Shows the RSA unit timeout message
     */
    fun showRsaUnitTimeoutMessage() {
        if (view != null) {
            showRequestStateMessage(RequestState.TimeOut)
        } else {
            savedRequestState = RequestState.TimeOut
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RsaRequestSendingFragment {
            return RsaRequestSendingFragment()
        }
    }
}
