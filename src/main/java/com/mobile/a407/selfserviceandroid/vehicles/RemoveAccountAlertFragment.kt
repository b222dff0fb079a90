/*
 * Shows a confirmation overlay that asks whether to remove an account or, when a vehicle ID is
 * supplied, a vehicle, and reports the answer to a listener. newInstance puts the account text and
 * vehicle ID into the arguments. onCreate reads them back and finds a listener if none was set.
 * onViewCreated wires the buttons and switches the texts to the vehicle wording. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentRemoveAccountAlertBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class RemoveAccountAlertFragment : BaseFragment() {


    /*****************************************************************************************
     * Companion Object
     */
    companion object {
        @JvmStatic
        fun newInstance(listener: RemoveAccountAlertListener, account: String, vehicleID: String = ""): RemoveAccountAlertFragment {
            return RemoveAccountAlertFragment().apply {
                arguments = Bundle().apply {
                    putString("account", account)
                    putString("vehicle_id", vehicleID)
                }
                // The listener is kept only in this field, not in the arguments. If the system
                // recreates the fragment, onCreate looks it up again from the parent fragment or
                // the activity.
                this.listener = listener
            }
        }
    }


    /*****************************************************************************************
     * Private Properties
     */
    private var _binding: FragmentRemoveAccountAlertBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var listener: RemoveAccountAlertListener? = null
    private var account = ""
    private var vehicleID = ""


    /*****************************************************************************************
     *
     * Lifecycle
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (listener == null) {
            // Tries the parent fragment before the activity. If neither implements the interface,
            // the listener stays null and both buttons do nothing.
            listener = parentFragment as? RemoveAccountAlertListener ?: activity as? RemoveAccountAlertListener
        }

        arguments?.let {
            // A missing key falls back to an empty string, and an empty vehicle ID selects the
            // account wording.
            account = it.getString("account") ?: ""
            vehicleID = it.getString("vehicle_id") ?: ""
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRemoveAccountAlertBinding.inflate(inflater, container, false)

        return _binding?.root

    }


    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            container.setOnClickListener {
                // prevent underlying buttons from being clicked
            }
            noButton.setOnClickListener {
                listener?.onClickNo()
            }
            yesButton.setOnClickListener {
                // In account mode vehicleID is empty, so the listener tells the two cases apart by
                // this value.
                listener?.onClickYes(vehicleID)
            }

            accountLabel.text = account

            // The account wording comes from the layout itself; only the vehicle case overrides
            // these three texts.
            if (vehicleID.isNotEmpty()) {
                title.text = getString(R.string.remove_this_vehicle)
                topDescription.text = getString(R.string.cannot_see_trips)
                bottomDescription.text = getString(R.string.want_to_remove_vehicle)
            }
        }

    }


    /*****************************************************************************************
     *
     * Model
     *
     */
    interface RemoveAccountAlertListener {
        fun onClickNo()
        fun onClickYes(vehicleID: String)
    }

}
