package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertTrue;

import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Test
    public void switchesAreSavedToTheProfile() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            ScreenDriver d = ProfileTest.open(AppSettingsActivity.class).tap("menu_notifications").settle(1500);
            d.tap("switch_accidents").tap("switch_road_work").settle(1500);
            String profile = ProfileTest.profile();
            assertTrue(profile, profile.contains("\"notify_incident\":false") && profile.contains("\"notify_scheduled_event\":false"));
        } finally {
            server.stop();
        }
    }
}
