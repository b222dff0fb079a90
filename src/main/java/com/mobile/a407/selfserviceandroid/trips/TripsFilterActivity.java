/*
 * Hosts the trip filter screen: it sets the activity layout and, on a fresh start, places a new
 * TripsFilterFragment into its frame container.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

@StabilityInferred(
        parameters = 1
)
public final class TripsFilterActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trip_filter);
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding another would stack a duplicate filter screen.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, TripsFilterFragment.Companion.newInstance()).commit();
        }
    }
}
