/*
 * Launches MainActivity for user-1001 against a StandInServer that is started before each test and
 * stopped after it. The tests check that the navigation drawer and its header reach the settings
 * screens, and that the in-app review is asked only after leaving the screen a trip notification
 * opened. The main helper is also used by other settings tests.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity;
import com.mobile.a407.selfserviceandroid.review.AppReviewManager;
import com.mobile.a407.selfserviceandroid.settings.user_profile.presentation.ProfileActivity;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The launcher's main screen for a signed-in user who has seen the trip-notes guide. */
    public static ScreenDriver main(Intent intent) {
        // commit writes the flag synchronously, so MainActivity reads the guide as already shown
        // when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
        // setClass points the caller's intent at MainActivity and keeps its extras, such as
        // type=trip; 2.5 s lets the first screen's work finish.
        return new ScreenDriver().launch(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(2500);
    }

    @Test
    public void drawerAndHeaderOpenTheSettingsScreens() {
        ScreenDriver d = main(new Intent());
        // Pairs of drawer title and expected activity, read two at a time by the loop below.
        Object[] items = {"Notifications", NotificationSettingsActivity.class, "App settings", AppSettingsActivity.class,
                "Contact us", ContactUsActivity.class, "Help", SettingsHelpActivity.class, "About", SettingsAboutActivity.class};
        for (int i = 0; i < items.length; i += 2) {
            assertEquals(items[i + 1], d.drawer((String) items[i]).current().getClass());
            // back returns to MainActivity so the next drawer item can be picked from its drawer.
            d.back();
        }
        NavigationView nav = d.current().findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.user_profile).performClick();
        d.settle(500);
        assertEquals(ProfileActivity.class, d.current().getClass());
    }

    @Test
    public void reviewIsAskedOnceOnTheScreenAfterATripNotification() throws Exception {
        // Static finals are skipped for ints because Field.setInt throws on a static final field
        // even after setAccessible.
        for (Field f : AppReviewManager.class.getDeclaredFields()) { // a new process: nothing marked or asked yet
            f.setAccessible(true);
            if (f.getType() == boolean.class) {
                f.setBoolean(null, false);
            } else if (f.getType() == int.class && !Modifier.isFinal(f.getModifiers())) {
                f.setInt(null, 0);
            }
        }
        int before = ReviewManagerFactory.launched;
        ScreenDriver d = main(new Intent().putExtra("type", "trip"));
        // Opening from the trip notification must not ask for a review right away.
        assertEquals(before, ReviewManagerFactory.launched);
        d.drawer("About").back();
        // Leaving the About screen back to main must ask exactly once.
        assertEquals(before + 1, ReviewManagerFactory.launched);
    }
}
