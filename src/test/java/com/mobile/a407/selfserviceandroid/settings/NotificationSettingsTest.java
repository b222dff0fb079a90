/*
 * Checks the notification switches against a StandInServer with user-1001 signed in, reading the
 * saved profile straight from the server through ProfileTest.profile. Robolectric's notification
 * manager shadow turns system notifications on or off. While they are off, a warning shows, and a
 * tapped switch ends up unchecked with the profile unchanged. Once they are back on and the same
 * screen resumes, the warning goes and switches save again.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Checkable;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Test
    public void switchesAreSavedToTheProfile() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            // This path reaches the switches through App settings and menu_notifications, while
            // the other tests use the drawer's Notifications item.
            ScreenDriver d = MainDrawerTest.main(new Intent()).drawer("App settings").tap("menu_notifications").settle(1500);
            // Notifications start enabled here, so no warning should show, and switch_accounts
            // must not be shown either.
            assertNull(d.screen(), d.find("push_notification_warning_view"));
            assertNull(d.find("switch_accounts"));
            // Turning off accidents and road work should send notify_incident and
            // notify_scheduled_event as false; 1.5 s lets the update reach the server.
            d.tap("switch_accidents").tap("switch_road_work").settle(1500);
            String profile = ProfileTest.profile();
            // profile() starts with the status code, so contains still works, and the whole
            // response is the failure message.
            assertTrue(profile, profile.contains("\"notify_incident\":false") && profile.contains("\"notify_scheduled_event\":false"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void warnsAndSendsNothingWhileSystemNotificationsAreOff() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            // Turned off before MainActivity is launched, so the notification screen sees it when
            // it is first created.
            shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                    .setNotificationsEnabled(false);
            ScreenDriver d = MainDrawerTest.main(new Intent()).drawer("Notifications").settle(1000);
            assertNotNull(d.screen(), d.find("push_notification_warning_view"));
            d.tap("switch_accidents").settle(1000);
            assertFalse(((Checkable) d.find("switch_accidents")).isChecked());
            assertTrue(ProfileTest.profile().contains("\"notify_incident\":true"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void switchesWorkOnReturnFromTurningNotificationsOn() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE));
            notifications.setNotificationsEnabled(false);
            ScreenDriver d = MainDrawerTest.main(new Intent()).drawer("Notifications").settle(1000);
            assertNotNull(d.screen(), d.find("push_notification_warning_view"));
            // The user leaves for system settings, turns notifications on and comes back.
            Activity screen = d.current();
            Instrumentation device = InstrumentationRegistry.getInstrumentation();
            device.callActivityOnPause(screen);
            device.callActivityOnStop(screen);
            // Enabled while the screen is stopped, as a user would do in system settings.
            notifications.setNotificationsEnabled(true);
            device.callActivityOnRestart(screen);
            device.callActivityOnStart(screen);
            device.callActivityOnResume(screen);
            d.settle(300);
            assertNull(d.screen(), d.find("push_notification_warning_view"));
            d.tap("switch_accidents").settle(1500);
            // Only passes if the switch now reaches the server, unlike while notifications were
            // off.
            assertTrue(ProfileTest.profile().contains("\"notify_incident\":false"));
        } finally {
            server.stop();
        }
    }
}
