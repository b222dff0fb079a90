/*
 * Lists alerts in a RecyclerView through AlertsListAdapter, with the list, divider flag and
 * listener passed to newInstance. A tapped row opens AlertDetailsActivity for that alert when no
 * listener was given. Otherwise only the row index goes to the listener.
 */
package com.mobile.a407.selfserviceandroid.alerts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.tollcalculator.TollCalculatorAlertsFragment.OnSelectTollCalculatorAlertListener
import com.mobile.a407.selfserviceandroid.util.BaseFragment

import com.google.gson.Gson
class AlertsListFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only by newInstance into plain fields, not arguments, so a fragment the system recreates
     * starts with an empty list and no listener.
     */
    private var alerts: List<Any> = emptyList()
    private var hideDividerLine: Boolean = false
    private var listener: OnSelectTollCalculatorAlertListener? = null

    companion object {
        fun newInstance(alerts: List<Any>,hideDividerLine:Boolean = false,listener: OnSelectTollCalculatorAlertListener? = null): AlertsListFragment {
            var fragment = AlertsListFragment()
            fragment.alerts = alerts
            fragment.listener = listener
            fragment.hideDividerLine = hideDividerLine
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alerts_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(it.context)
            // The lambda's i is the tapped row's position, used as an index into the same alerts
            // list the adapter shows.
            it.adapter = AlertsListAdapter(this.alerts, this.hideDividerLine) { i ->
                if(listener == null)
                {
                    // Here it is the RecyclerView, whose context starts the activity.
                    val intent = Intent(it.context, AlertDetailsActivity::class.java)
                    // AlertDetailsActivity gets the event type under "alertType" and the value
                    // from Gson().toJson under "alert".
                    intent.putExtra("alertType", EventModelManager.INSTANCE.eventType(alerts[i]))
                    intent.putExtra("alert", Gson().toJson(alerts[i]))
                    startActivity(intent)
                } else {
                    // Only the index is passed, not the alert itself.
                    listener?.onSelectTollCalculatorAlert(i)
                }
            }
            recyclerView = it
        }
    }
}
