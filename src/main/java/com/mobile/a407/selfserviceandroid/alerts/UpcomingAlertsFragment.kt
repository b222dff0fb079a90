/*
 * Shows a child screen inside R.id.fragment_container: a connection error, a list of upcoming
 * alerts or an empty-state message. newInstance stores the connection flag in the arguments,
 * onCreate reads it back, and onViewCreated passes it to fetchAlerts once the container view
 * exists. fetchAlerts can also be called again later with a fresh flag. Each call pops the top
 * child entry before adding a new one, so the shown screen is replaced rather than stacked.
 */
package com.mobile.a407.selfserviceandroid.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.util.BaseFragment

@StabilityInferred(parameters = 0)
class UpcomingAlertsFragment : BaseFragment() {

    private val alerts = arrayListOf<Any>()
    private var isConnected = true

    fun fetchAlerts(isConnected: Boolean) {

        // Removes the child screen added by the previous call first, so repeated calls swap the
        // content instead of piling up back-stack entries.
        childFragmentManager.popBackStackImmediate()

        if (!isConnected) {

            childFragmentManager.beginTransaction().add(R.id.fragment_container, ConnectionErrorFragment())
                .addToBackStack(null)
                .commit()

            return
        }

        EventModelManager.INSTANCE.fetchUpcomingAlerts {
            // The callback can arrive after the fragment is detached, when getString and
            // childFragmentManager would throw, so nothing is touched then.
            if (!isAdded) return@fetchUpcomingAlerts
            alerts.clear()
            alerts.addAll(it)
            // A fetch failure takes priority over the data: the error screen is shown whenever
            // fetchFailed is set, even if alerts is non-empty.
            val fragment: BaseFragment = if (EventModelManager.INSTANCE.fetchFailed) {
                ConnectionErrorFragment()
            } else if (alerts.isNotEmpty()) {
                AlertsListFragment.newInstance(alerts)
            } else {
                EmptyAlertsFragment.newInstance(getString(R.string.no_upcoming_alerts))
            }
            // Uses commitAllowingStateLoss because this callback can run after the fragment's
            // state is saved, where a plain commit would throw.
            childFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isConnected = it.getBoolean("isConnected")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upcoming_alerts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchAlerts(isConnected)
    }

    companion object {
        @JvmStatic
        fun newInstance(isConnected: Boolean) = UpcomingAlertsFragment().apply {
            this.arguments = Bundle().apply { putBoolean("isConnected", isConnected) }
        }
    }
}
