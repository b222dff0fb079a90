/*
 * Shows active alerts by adding one child fragment into R.id.fragment_container, with a progress
 * bar covering the wait. onCreate reads the connection flag that newInstance put into the
 * arguments, and onViewCreated passes it to fetchAlerts. When offline, fetchAlerts adds a
 * connection error fragment at once. Otherwise it asks EventModelManager for alerts, and its
 * callback picks an error, list or empty fragment. The binding exists only between onCreateView
 * and onDestroyView, which is why the callback checks it before touching any view.
 */
package com.mobile.a407.selfserviceandroid.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentActiveAlertsBinding
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class ActiveAlertsFragment :  BaseFragment() {

    private val alerts = ArrayList<Any>()
    private var isConnected: Boolean = true

    private var _binding: FragmentActiveAlertsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(isConnected: Boolean): ActiveAlertsFragment {
            val fragment = ActiveAlertsFragment()
            val args = Bundle()
            // The key must match the one read back in onCreate.
            args.putBoolean("isConnected", isConnected)
            fragment.arguments = args
            return fragment
        }
    }

    fun fetchAlerts(isConnected: Boolean) {
        // Each call adds one child with addToBackStack, so popping first removes the fragment the
        // previous call added instead of stacking a new one on top.
        childFragmentManager.popBackStackImmediate()

        binding.progressBar.visibility = View.VISIBLE

        if (!isConnected) {
            binding.progressBar.visibility = View.GONE

            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ConnectionErrorFragment())
                .addToBackStack(null)
                .commit()

            return
        }

        EventModelManager.INSTANCE.fetchActiveAlerts {
            // The view may be gone by the time the result arrives; nothing is shown then.
            if (_binding == null || !isAdded) return@fetchActiveAlerts

            alerts.clear()
            alerts.addAll(it)

            var fragment: BaseFragment? = null
            // The failure flag is checked before the list, so a failed fetch shows the error even
            // when the callback delivered items.
            if (EventModelManager.INSTANCE.fetchFailed) {
                fragment = ConnectionErrorFragment()
            } else if (alerts.isNotEmpty()) {
                fragment = AlertsListFragment.newInstance(alerts)
            } else
            {
                fragment = EmptyAlertsFragment.newInstance(getString(R.string.no_active_alerts))
             }
            binding.progressBar.visibility = View.GONE

            // commitAllowingStateLoss lets the callback add the fragment even after the state is
            // saved, where a plain commit would throw.
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            this.isConnected = it.getBoolean("isConnected")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentActiveAlertsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows clicks on the progress bar while it is shown
        binding.progressBar.setOnClickListener { }

        fetchAlerts(isConnected)
    }
}
