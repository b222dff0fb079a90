/*
 * Runs MainActivity's My Trips tab under Robolectric against a local server with data for
 * user-1001, checking the list, its paging and refresh, filters, tags and notes, trip and offer
 * details, the guide, CSV export and banners. setUp starts the server, signs in and empties
 * PastTripsManager's in-memory trips and vehicles; tearDown finishes every open activity, then
 * stops the server. Most tests go through main(), which launches MainActivity and keeps its
 * ScreenDriver in the driver field, then myTrips() or detail() taps down to the list or one trip.
 * Saved tags are checked by reading trips back from ObjectBox by skey.
 */
package com.mobile.a407.selfserviceandroid.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer;

/** The My Trips tab (MainActivity tab 2) against the stand-in server; needs ObjectBox's native library (x86-64). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TripsTest {
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by main(), so tearDown and tests that reuse the field reach the last launched screen; it
     * stays null if a test launches nothing.
     */
    private ScreenDriver driver;

    @Before
    public void setUp() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        // A new process: the managers' memory goes, as on sign-out.
        PastTripsManager.INSTANCE.clearTripData();
        PastTripsManager.INSTANCE.clearVehiclesForTransponder();
        PastTripsManager.INSTANCE.getTrips().clear();
        PastTripsManager.INSTANCE.getVehicles().clear();
    }

    @After
    public void tearDown() throws Exception {
        // The screens close, so none stays on the event bus for the next test.
        while (driver != null && driver.current() != null) {
            driver.current().finish();
            driver.settle(0);
        }
        server.stop();
    }

    private ScreenDriver main(boolean guideShown) {
        // Written before launch: false makes the trip-note guide open, true keeps it away.
        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("trip_note_guide_shown", guideShown).commit();
        return driver = new ScreenDriver().launch(new Intent(Intent.ACTION_MAIN).setClassName(app, BuildConfig.APPLICATION_ID + ".MainActivity"))
                .settle(3000);
    }

    private static Trip stored(String skey) {
        // get() throws when no stored trip has that skey, which fails the test.
        return ObjectBox.INSTANCE.loadTrips().stream().filter(t -> t.getSkey().equals(skey)).findFirst().get();
    }

    private ScreenDriver myTrips() {
        // The tab is tapped by its label, with the guide marked shown so it does not cover the
        // list.
        return main(true).tap("My Trips").settle(1000);
    }

    private ScreenDriver detail(String row) {
        return myTrips().tap(row).settle(1500);
    }

    @Test
    public void listsTripsByMonth() {
        String screen = myTrips().screen();
        assertTrue(screen, screen.contains("Interchange 3 to Interchange 12") && screen.contains("Interchange 8 to Interchange 15"));
        assertTrue(screen, screen.contains("This Month") && screen.contains("57.5 km"));
    }

    private static void trip(JsonArray trips, String skey, long ts, String entry) {
        // Copies the array's third trip, index 2, so each added trip keeps the copy's other
        // fields, its exit among them, and changes only the key, all four timestamps and the entry
        // name.
        JsonObject t = trips.get(2).getAsJsonObject().deepCopy();
        t.addProperty("skey", skey);
        for (String key : new String[] {"trip_ts", "entry_rtc_ts", "exit_rtc_ts", "update_ts"}) {
            t.addProperty(key, ts);
        }
        t.addProperty("entry_interchange_name", entry);
        trips.add(t);
    }

    @Test
    public void bottomShowsOlderPagesAndPullRefreshes() {
        // 64 trips: three server pages of 25, the list shows 50 until its bottom is reached.
        JsonArray trips = server.user("user-1001").getAsJsonObject("trips").getAsJsonArray("veh-1");
        // Each trip is one day older than the last: i=0 is the newest, and i=59, the only one from
        // Interchange 44, is the oldest, so its row shows only after the older pages load.
        for (int i = 0; i < 60; i++) {
            trip(trips, "t-5" + i, 1700000000000L - i * 86400000L, i == 59 ? "Interchange 44" : "Interchange 30");
        }
        ScreenDriver driver = myTrips();
        RecyclerView list = (RecyclerView) driver.find("trips_recycler_view");
        // The first scroll to the end brings in the next page; the second reaches the new end,
        // where the oldest trip sits.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(300);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(driver.settle(300).screen().contains("Interchange 44 to Interchange 45"));

        // Added on the server only, with a larger timestamp than the sixty above, so it can show
        // only after a refresh.
        trip(trips, "t-600", 1797420000000L, "Interchange 7");
        list.scrollToPosition(0);
        // The pull's spinner animation, which calls the layout's listener, doesn't run without drawing.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(driver.settle(300).find("swipe_refresh_layout"), "mListener")).onRefresh();
        assertTrue(driver.settle(2000).screen().contains("Interchange 7 to Interchange 45"));
    }

    @Test
    public void tagsATripFromTheList() {
        // The business tag tapped belongs to trip t-101, which must then be stored with tag B.
        myTrips().tap("tag_business_item").settle(1500);
        assertEquals("B", stored("t-101").getTripTag());
    }

    @Test
    public void filterHidesCameraTripsAndResetShowsAll() {
        // Switching off camera trips and closing the filter shows the filter-on indicator and
        // hides the camera trip from Interchange 8.
        ScreenDriver driver = myTrips().tap("toolbar_image_filter").tap("camera_trip_switch").tap("back_button").settle(500);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("toolbar_filter_enable") && screen.contains("Interchange 3 to Interchange 12"));
        assertTrue(screen, !screen.contains("Interchange 8 to Interchange 15"));

        // Tapping the indicator resets the filter; the filter is then opened and closed again, and
        // all trips show.
        screen = driver.tap("toolbar_filter_enable").tap("toolbar_image_filter").tap("back_button").settle(500).screen();
        assertTrue(screen, !screen.contains("toolbar_filter_enable") && screen.contains("Interchange 8 to Interchange 15"));
        assertTrue(app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).getBoolean("camera_trips", false));
    }

    @Test
    public void filterKeepsThePickedStartTimeWhenTheDayChanges() {
        // The end panel has the same ids, so the start panel's views are taken from it.
        ScreenDriver driver = myTrips().tap("toolbar_image_filter").tap("start_date_container");
        View start = driver.find("start_date_time_picker_view");
        // The time is set before the date, so the check is that a later change of day keeps 08:15.
        start.findViewById(R.id.text_time).performClick();
        TimePicker time = start.findViewById(R.id.filter_time_picker);
        time.setHour(8);
        time.setMinute(15);
        start.findViewById(R.id.text_date).performClick();
        ((DatePicker) start.findViewById(R.id.filter_date_picker)).updateDate(2026, Calendar.MARCH, 5);
        driver.tap("back_button").settle(500);
        Calendar saved = Calendar.getInstance();
        // The start is saved in preferences as epoch milliseconds; a missing value reads as 0.
        saved.setTimeInMillis(app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).getLong("filter_start_timestamp", 0));
        // %<t reuses the same Calendar for the date, hour and minute.
        assertEquals("2026-03-05 08:15", String.format("%tF %<tH:%<tM", saved));
    }

    @Test
    public void tripDetailShowsRouteCostAndOffer() {
        ScreenDriver driver = detail("Interchange 12 to Interchange 5");
        GoogleMap map = ((SupportMapFragment) ((TripDetailActivity) driver.current())
                .getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // The detail's map must draw at least one polyline for the trip.
        assertTrue(!map.polylines.isEmpty());
        String screen = driver.screen();
        // screen() output includes view ids, as the check on delayed_title shows, so the delayed
        // section's absence can be asserted.
        assertTrue(screen, screen.contains("WINTER10") && screen.contains("-$0.88") && screen.contains("$1.00") && screen.contains("Client visit"));
        assertTrue(screen, !screen.contains("delayed_title"));
    }

    @Test
    public void onlyTheEntryOnlyTripShowsTheHalfTripWarning() {
        ScreenDriver driver = myTrips();
        RecyclerView list = (RecyclerView) driver.find("trips_recycler_view");
        int warned = 0;
        // Only rows the RecyclerView has laid out as children are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), icon = row.findViewById(R.id.icon_half_trip_warning);
            if (icon != null && icon.isShown()) {
                warned++;
                // Every row that shows the warning must also show not_available.
                assertTrue(row.findViewById(R.id.not_available).isShown());
            }
        }
        assertEquals(driver.screen(), 1, warned);
        // Tapping Not available opens the delayed trip's detail, which names its entry,
        // Interchange 9.
        String screen = driver.tap("Not available").settle(1500).screen();
        assertTrue(screen, screen.contains("delayed_title") && screen.contains("\"Delayed\"") && screen.contains("Interchange 9"));
    }

    @Test
    public void editsNoteAndTag() {
        // Edits the note and tags the trip personal before leaving with back; the note must show,
        // and t-102 must be stored with tag P.
        String screen = detail("Interchange 12 to Interchange 5").tap("trip_note_edit")
                .type("trip_note", "Lunch meeting").tap("tag_personal").tap("back_button").settle(1500).screen();
        assertTrue(screen, screen.contains("Lunch meeting"));
        assertEquals("P", stored("t-102").getTripTag());
    }

    @Test
    public void offerDetailListsTheSavings() {
        String screen = detail("Interchange 12 to Interchange 5").tap("WINTER10").settle(500).screen();
        assertTrue(screen, screen.contains("Winter offer: 10% off") && screen.contains("You saved $0.88"));
        // driver is the field main() set, the same screen detail() reached, so the rotation
        // applies to the offer detail, and its text must survive the recreated activity.
        screen = driver.rotate().screen();
        assertTrue(screen, screen.contains("Winter offer: 10% off") && screen.contains("You saved $0.88"));
    }

    @Test
    public void guideShowsOnceWithTwoPages() {
        ScreenDriver driver = main(false);
        // main(false) leaves the guide unmarked, so it opens, and its pager has two pages.
        assertEquals(2, ((ViewPager) driver.find("pager")).getAdapter().getCount());
        // Closing the guide returns to MainActivity.
        assertEquals(MainActivity.class, driver.tap("close_button").current().getClass());
    }

    @Test
    public void exportsTheListAsCsv() throws Exception {
        myTrips().tap("share_button").tap("next_button");
        // Reads the first .csv file found in the app's files directory.
        File[] csv = app.getFilesDir().listFiles((dir, name) -> name.endsWith(".csv"));
        String text = new String(Files.readAllBytes(csv[0].toPath()));
        // The row quotes the vehicle and interchange names and leaves the distance and amount
        // unquoted.
        assertTrue(text, text.contains("\"Family car\",\"Interchange 3\",\"Interchange 12\",22.5,11.25"));
    }

    @Test
    public void transponderChangeShowsTheBanner() {
        // Called before the screen opens, for vehicle veh-1, the Family car in the banner.
        PastTripsManager.INSTANCE.onRemoveTransponder("veh-1");
        String screen = myTrips().screen();
        assertTrue(screen, screen.contains("A transponder has been added to Family car."));
    }

    @Test
    public void noVehicleShowsTheSetUp() throws Exception {
        server.stop();
        Path data = Files.createTempFile("trips", ".json");
        // replaceFirst renames the first vehicles key to sold, so the user's data has no vehicles
        // list, and the screen offers setup instead of the list.
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA).replaceFirst("\"vehicles\": \\[", "\"sold\": ["));
        server = Served.start(new StandInServer(data));
        String screen = myTrips().screen();
        assertTrue(screen, screen.contains("Setup my account") && !screen.contains("trips_recycler_view"));
    }

    @Test
    public void failedTagSaysSoAndKeepsTheTrip() {
        // A trip kept on the phone that the server no longer has, newest so it heads the list.
        Trip gone = new Trip();
        gone.setPkey("veh-1");
        gone.setSkey("t-999");
        gone.setEntryInterchangeName("Interchange 1");
        gone.setExitInterchangeName("Interchange 2");
        // An exit time of now makes it newer than the server's trips, so its business tag is the
        // one tapped.
        gone.setExitRtcTs(System.currentTimeMillis());
        gone.setTripTag("U");
        ObjectBox.INSTANCE.insertTrips(Collections.singletonList(gone));
        ScreenDriver driver = myTrips();
        String screen = driver.tap("tag_business_item").settle(1500).screen();
        // The failed save shows the message, and the stored tag keeps its earlier value U.
        assertTrue(screen, screen.contains("The trip note could not be saved."));
        assertEquals("U", stored("t-999").getTripTag());
    }
}
