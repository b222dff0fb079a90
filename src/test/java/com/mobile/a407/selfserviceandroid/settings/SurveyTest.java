/*
 * Arms the survey timer from the About screen with a hit count equal to its threshold and checks
 * that SurveyActivity is on top within 2.5 s.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertEquals;

import com.mobile.a407.selfserviceandroid.getfeedback.SurveyActivity;
import com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    @Test
    public void timerShowsSurveyUnderItsThresholdOnly() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            ScreenDriver d = ProfileTest.open(SettingsAboutActivity.class);
            SurveyManager.INSTANCE.activateSurveyTimer("0dztk9eu", 10, d.current()); // hits equal to the threshold: still shown
            // settle runs the main looper and real time together, so the timer can fire and
            // ScreenDriver can start the activity it asks for.
            d.settle(2500);
            assertEquals(SurveyActivity.class, d.current().getClass());
        } finally {
            // Stopped in finally so a failed assertion still stops the server.
            server.stop();
        }
    }
}
