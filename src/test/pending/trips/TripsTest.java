package com.mobile.a407.selfserviceandroid.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The My Trips tab against the stand-in server; needs ObjectBox's native library (x86-64). */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private ScreenDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start(8407);
        SignedIn.as("user-1001");
        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("trip_note_guide_shown", true).commit();
        driver = new ScreenDriver().launch(new Intent(app, AppCompatActivity.class));
        ((AppCompatActivity) driver.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TripsFragment.newInstance()).commitNow();
        driver.settle(3000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTripsByMonthAndHonoursTheFilter() {
        String screen = driver.screen();
        assertTrue(screen, screen.contains("Interchange 3 to Interchange 12"));
        assertTrue(screen, screen.contains("Interchange 8 to Interchange 15"));

        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("filters_enabled", true).putBoolean("camera_trips", false).commit();
        ((TripsFragment) ((AppCompatActivity) driver.current()).getSupportFragmentManager().getFragments().get(0)).tabSelected();
        screen = driver.settle(200).screen();
        assertTrue(screen, screen.contains("Interchange 3 to Interchange 12"));
        assertTrue(screen, !screen.contains("Interchange 8 to Interchange 15"));
    }

    @Test
    public void editsNoteAndTagOnTheServer() {
        driver.launch(new Intent(app, TripNoteActivity.class).putExtra("trip_id", "t-101"))
                .type("trip_note", "Lunch meeting").tap("tag_business").tap("back_button").settle(2000);
        Trip trip = PastTripsManager.INSTANCE.getTrip("t-101");
        assertEquals("B", trip.getTripTag());
        assertEquals("Lunch meeting", trip.getTripNote());
        assertEquals("Lunch meeting", ObjectBox.INSTANCE.loadTrips().stream()
                .filter(t -> t.getSkey().equals("t-101")).findFirst().get().getTripNote());
    }
}
