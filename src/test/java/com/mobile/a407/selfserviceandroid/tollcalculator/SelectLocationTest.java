package com.mobile.a407.selfserviceandroid.tollcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mobile.a407.selfserviceandroid.model.Interchange;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exit picked from the searchable list goes back to the toll calculator. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationTest {
    @Test
    public void searchAndPick() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class)
                .putExtra(SelectLocationActivity.INTENT_SELECT_LOCATION_TYPE, 2);
        ScreenDriver d = new ScreenDriver().launch(intent);
        Activity screen = d.current();
        d.type("text_search", "hazel").settle(300);
        assertTrue(d.screen(), !d.screen().contains("Maple Road"));
        d.tap("Hazel Line").settle(100);
        Interchange picked = shadowOf(screen).getResultIntent().getParcelableExtra(SelectLocationActivity.INTENT_LOCATION);
        assertEquals("10", picked.getId());
    }
}
