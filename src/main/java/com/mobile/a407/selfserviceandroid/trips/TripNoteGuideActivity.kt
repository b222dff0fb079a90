/*
 * Hosts a two-page ViewPager whose pages are TripNoteGuideFragment instances built by position.
 * Two indicator images mark the current page, and close simply finishes.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityTripNoteGuideBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity

/**
 * The two pages of the trip-notes guide (tagging, then notes); the indicators follow the page.
 */
class TripNoteGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityTripNoteGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTripNoteGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. The state
        // adapter may drop pages and rebuild them from getItem.
        binding.pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2
            override fun getItem(position: Int): Fragment = TripNoteGuideFragment.newInstance(position)
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateIndicator(position)
        })
        // onPageSelected does not fire for the first page, so the indicator is set by hand at
        // start.
        updateIndicator(0)
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun updateIndicator(position: Int) {
        // Position 0 fills the first circle and position 1 the second; any other position leaves
        // both empty.
        binding.indicator1.setImageResource(if (position == 0) R.drawable.onboarding_white_circle else R.drawable.onboarding_empty_circle)
        binding.indicator2.setImageResource(if (position == 1) R.drawable.onboarding_white_circle else R.drawable.onboarding_empty_circle)
    }
}
