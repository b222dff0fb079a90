/*
 * Keeps the first-launch flag as a boolean in the app's private shared preferences. Both methods
 * reach the preferences through the application context on every call.
 */
package com.mobile.a407.selfserviceandroid.startup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.App;

@StabilityInferred(parameters = 1)
public final class InitialLoadStatusImpl implements InitialLoadStatusProvider {
    public static final int $stable = 0;

    @Override
    public boolean isInitialLoad() {
        SharedPreferences prefs = App.Companion.applicationContext().getSharedPreferences("407_prefs", Context.MODE_PRIVATE);
        // A missing key yields true, so a fresh install counts as an initial load until false is
        // written.
        return prefs.getBoolean("initial_load", true);
    }

    @Override
    public void setInitialLoadValue(boolean value) {
        SharedPreferences.Editor prefs = App.Companion.applicationContext().getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("initial_load", value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the new value.
        prefs.apply();
    }
}
