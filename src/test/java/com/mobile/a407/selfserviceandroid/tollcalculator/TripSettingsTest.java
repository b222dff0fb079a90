package com.mobile.a407.selfserviceandroid.tollcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mobile.a407.selfserviceandroid.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vehicle class and transponder: the choice goes back to the toll calculator. */
@RunWith(RobolectricTestRunner.class)
public class TripSettingsTest {
    @Test
    public void heavyVehicleWithoutTransponder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripSettingsActivity.class)
                .putExtra(TripSettingsActivity.VEHICLE_TYPE, 2).putExtra(TripSettingsActivity.HAS_TRANSPONDER, true);
        ScreenDriver d = new ScreenDriver().launch(intent);
        Activity screen = d.current();
        d.tap("heavy_vehicle_row").tap("no_transponder_row").tap("back_button").settle(100);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(4, result.getIntExtra(TripSettingsActivity.VEHICLE_TYPE, 0));
        assertEquals(false, result.getBooleanExtra(TripSettingsActivity.HAS_TRANSPONDER, true));
    }
}
