/*
 * Hosts the two alert tabs. onCreate inflates the view binding, samples connectivity once, gives
 * that flag to a two-page adapter and links the tab strip to the pager. onResume reports a screen
 * view on every return to the foreground.
 */
package com.mobile.a407.selfserviceandroid.alerts

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityAlertsBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util

/**
 * Active and upcoming alerts, one tab each. Each tab is told once, at creation, whether the device
 * is online; offline it shows the connection error instead of fetching.
 */
class AlertsActivity : BaseActivity() {

    private lateinit var binding: ActivityAlertsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Connectivity is read only here; later changes in the connection are not passed on to the
        // pages.
        binding.viewpager.adapter = AlertsPagerAdapter(supportFragmentManager, Util.isDeviceOnline(this))
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        GoogleAnalyticsManager.INSTANCE.trackScreenView("Alerts")
    }

    inner class AlertsPagerAdapter(fm: FragmentManager, private val isConnected: Boolean) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Position 0 is Active; any other position, which given getCount can only be 1, is
            // Upcoming.
            return when (position) {
                0 -> ActiveAlertsFragment.newInstance(isConnected)
                else -> UpcomingAlertsFragment.newInstance(isConnected)
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.active)
                else -> getString(R.string.upcoming)
            }
        }
    }
}
