/*
 * Shows an alerts list inside a child container: newInstance stores the alerts and listener on the
 * instance, onCreateView inflates the layout, and onViewCreated adds an AlertsListFragment built
 * from them, with true as its second argument.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.alerts.AlertsListFragment
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class TollCalculatorAlertsFragment : BaseFragment() {
    interface OnSelectTollCalculatorAlertListener {
        fun onSelectTollCalculatorAlert(position: Int)
    }

    private var alerts: List<Any> = emptyList()
    private var listener: OnSelectTollCalculatorAlertListener? = null

    companion object {
        @JvmStatic
        fun newInstance(alerts: List<Any>, listener: OnSelectTollCalculatorAlertListener?) = TollCalculatorAlertsFragment().apply {
            this.alerts = alerts
            this.listener = listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_toll_calculator_alerts, container, false)

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips adding when the container already holds a child fragment, so a recreated view does
        // not get a second list.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AlertsListFragment.newInstance(alerts, true, listener))
                .commit()
        }
    }
}
