/*
 * Drives the Toll Calculator tab of MainActivity under Robolectric against a local HTTP server on
 * the app's configured port, and checks screen text, map markers and polylines. setUp starts a
 * fresh server and a signed-in user for each test, and tearDown stops whichever server is current.
 * Tests that need other server data stop that server and start another from an edited copy of the
 * default data file. The helpers chain: tab() launches the screen, map() finds its GoogleMap,
 * marker() and tapMarker() select map markers by tag type and title, and pick() chooses an end
 * from the search list. Two tests call the app's services directly, with no screen.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.alerts.AlertsTest;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.constants.ETRUrl;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.model.Interchange;
import com.mobile.a407.selfserviceandroid.network.MessagingService;
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponseItem;
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponseItem;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;
import com.mobile.a407.selfserviceandroid.util.RouteGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The Toll Calculator tab from the launcher: the estimate, picking ends, travel time, alerts, snowplows, my location. */
@RunWith(RobolectricTestRunner.class)
public class TollTabTest {
    /**
     * Tests that restart with edited data replace this field, so tearDown always stops the
     * instance that is running last.
     */
    private StandInServer server;
    /**
     * Shared by the helpers: tab() launches through it, and the others read its current activity.
     */
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void setUp() throws Exception {
        server = Served.start();
        // Saves credentials for user-1001 so MainActivity opens signed in; SignedIn also marks the
        // first-run start as done.
        SignedIn.as("user-1001");
        AlertsTest.online();
        // Marks the trip-note guide as already shown so it does not open over the tab; mode 0 is
        // Context.MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ScreenDriver tab() {
        // Builds the intent the launcher would send, naming MainActivity by its class-name string
        // built from APPLICATION_ID.
        Intent launcher = new Intent().setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), BuildConfig.APPLICATION_ID + ".MainActivity"));
        // Extra select_active_tab 1 selects the Toll Calculator tab; the settle of 2000 ms comes
        // before any test reads the screen.
        return driver.launch(launcher.putExtra("select_active_tab", 1)).settle(2000);
    }

    private GoogleMap map() {
        // Searches the current activity's fragments for TollCalculatorFragment; the map sits in
        // that fragment's child fragment manager under R.id.map, not in the activity's.
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TollCalculatorFragment) {
                return ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
            }
        }
        throw new AssertionError("no toll calculator");
    }

    /** Picks an end from the searchable list: select_entrance or select_exit. */
    private void pick(String end, String search, String name) {
        // Opens the end's list, types the search into text_search, taps the row whose text is the
        // name, then waits 1500 ms before the new amounts are read.
        driver.tap(end).type("text_search", search).tap(name).settle(1500);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The alert detail's text, shown over the map. */
    private String detail() {
        // The lookup runs inside alert_bottom_view, so it finds that view's own
        // alert_text_description.
        return ((TextView) driver.find("alert_bottom_view").findViewById(R.id.alert_text_description)).getText().toString();
    }

    private Marker marker(Class<?> tag, String title) {
        for (Marker m : map().markers) {
            // A null title matches any marker of that tag type, and the first match in the map's
            // marker order wins; interchange markers are found with Map.class, so their tags are
            // maps.
            if (tag.isInstance(m.getTag()) && (title == null || title.equals(m.getTitle()))) {
                return m;
            }
        }
        throw new AssertionError("no marker " + tag + " " + title);
    }

    private void tapMarker(Class<?> tag, String title) {
        map().clickMarker(marker(tag, title));
        driver.settle(300);
    }

    @Test
    public void estimateFromTheListAndRouteOnTheMap() throws Exception {
        // "leaving now" is whatever hour the test runs: the highway's rate is the peak one all day here
        Path data = Files.createTempFile("server-data", ".json");
        // Sets the midday and night rates to 50 so every hour charges the peak rate; the search
        // text must match the default file exactly, or nothing is replaced and the amounts below
        // depend on the hour.
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA).replace("\"midday\": 45, \"night\": 30", "\"midday\": 50, \"night\": 50"));
        // The running server holds the app's port, so it must stop before the one with the edited
        // data can start on the same port.
        server.stop();
        server = Served.start(new StandInServer(data));
        tab();
        // The default small vehicle shows no heavy-vehicle warning.
        assertTrue(driver.find("rl_heavy_vehicle_warning") == null);
        assertEquals("Leaving now", text("input_travel_time"));
        // Polylines before any route; picking both ends must add exactly one.
        int lines = map().polylines.size();
        pick("select_entrance", "maple", "Maple Road");
        pick("select_exit", "hazel", "Hazel Line");
        // Toll plus trip charge plus camera charge: 31.5 km at 50 cents is $15.75, plus $1.00 and
        // $0.00, giving $16.75.
        assertEquals("$16.75", text("total_toll"));
        assertEquals("$15.75", text("just_toll_label"));
        assertEquals("$1.00", text("trip_charge_label"));
        assertEquals("$0.00", text("camera_charge_label"));
        assertEquals("31.5 km, no delays found", text("trip_distance_and_alerts"));
        assertEquals("407 ETR Toll", text("toll_name"));
        assertEquals(lines + 1, map().polylines.size());
        // a heavy vehicle without a transponder: twice the toll, the camera charge, the warning
        driver.tap("small_vehicle_settings_button").tap("heavy_vehicle_row").tap("no_transponder_row").tap("back_button").settle(1500);
        // The toll doubles but the trip charge does not: 2 × $15.75 + $1.00 + $4.20 = $36.70.
        assertEquals("$36.70", text("total_toll"));
        assertEquals("$4.20", text("camera_charge_label"));
        assertTrue(driver.screen(), driver.find("rl_heavy_vehicle_warning") != null);
        // Only the exit changes here, and the heavy-vehicle settings stay; the new trip's name
        // joins both toll roads.
        pick("select_exit", "birch av", "Birch Avenue");
        assertEquals("407 ETR/407 East Toll", text("toll_name"));
        driver.tap("close_button");
        // Closing the trip removes its route, so the count returns to the value it had before the
        // ends were picked.
        assertEquals(lines, map().polylines.size());
    }

    @Test
    public void rateServiceErrorsShown() throws Exception {
        tab();
        // Linden Street's marker sheet makes it the entrance, then the same marker is set as the
        // exit, which the app refuses.
        tapMarker(Map.class, "Linden Street");
        driver.tap("interchange_set_entrance").settle(1000);
        tapMarker(Map.class, "Linden Street");
        driver.tap("interchange_set_exit").settle(1500);
        assertEquals("Sorry! Please select another exit. It cannot be the same as your entry.", text("error_message_text"));
        // A pair with no trip between them gives the no-trip error before any rate limit is
        // reached.
        pick("select_entrance", "east conn", "East Connector");
        pick("select_exit", "maple dr", "Maple Drive");
        assertTrue(text("error_message_text"), text("error_message_text").startsWith("Sorry! Trips are not possible"));
        // Twenty direct calls to the toll-rate endpoint, each with a reCAPTCHA header, use up the
        // server's allowance, so the app's next rate call, for Hazel Line, is answered with the
        // too-many-requests error; each response is closed to release its connection.
        for (int i = 0; i < 20; i++) {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().header("X-Recaptcha", "t")
                    .url(BuildConfig.SERVER_URL + "/toll-fee-calculator/api/v1/toll-rate?entry=1&exit=2").build()).execute().close();
        }
        pick("select_exit", "hazel", "Hazel Line");
        assertEquals("Too many requests. Please try again in a minute.", text("error_message_text"));
    }

    /** Each listed interchange past the ETR, sent through the app's East renumbering, gets a toll growing along the highway. */
    @Test
    public void eastInterchangesFitTheRateService() throws Exception {
        // Starts at 0, so the first east interchange must also report a distance above zero.
        double last = 0;
        // Distances must rise in the order validLocations returns; ids of 44 and below are
        // skipped.
        for (Interchange i : DataModelManager.INSTANCE.validLocations(true)) {
            if (Integer.parseInt(i.getId()) > 44) {
                // Turns the callback into a future so the test can block on it; a failure surfaces
                // from get(), and a silent server fails the test after 10 s.
                CompletableFuture<okhttp3.Response> answer = new CompletableFuture<>();
                TollCalculatorService.INSTANCE.getTollRate(i.getId(), "1", "", "1", "t", new okhttp3.Callback() {
                    public void onFailure(okhttp3.Call call, java.io.IOException e) { answer.completeExceptionally(e); }
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) { answer.complete(response); }
                });
                String body = answer.get(10, TimeUnit.SECONDS).body().string();
                // Only totalDistance is read; the raw body goes into the failure message to show
                // what came back.
                double km = new com.google.gson.Gson().fromJson(body, TollRateResponse.class).getTotalDistance();
                assertTrue(i.getName() + ": " + body, km > last);
                last = km;
            }
        }
    }

    /** An entry and an exit with no road between them: the route tells so. */
    @Test
    public void noPathBetweenTheEndsIsAnError() {
        // Two locations, ids 1 and 2, each with an empty routes list and no invalid routes, so
        // nothing leads from 1 to 2.
        Map<Integer, Object> locations = new HashMap<>();
        locations.put(1, new HashMap<>(Map.of("routes", new ArrayList<>())));
        locations.put(2, new HashMap<>(Map.of("routes", new ArrayList<>())));
        // The generator is built from two empty maps, so only the data passed to generateRoute
        // describes the network here.
        Map<String, Object> route = new RouteGenerator(Map.of(), Map.of())
                .generateRoute(Map.of("locations", locations, "invalid_routes", List.of()), 1, 2);
        assertEquals(true, route.get("has_errors"));
        assertTrue((String) route.get("error_message"), ((String) route.get("error_message")).startsWith("Sorry! Trips are not possible"));
    }

    @Test
    public void travelTimeSetsTheRequestsTime() {
        tab();
        pick("select_entrance", "maple", "Maple Road");
        pick("select_exit", "hazel", "Hazel Line");
        driver.tap("travel_time");
        // The travel-time picker is a popup window, so it is reached through Robolectric's latest
        // popup rather than the driver.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the rate chart's link opens the rates page
        TextView chart = popup.findViewById(R.id.rate_chart);
        ((Spanned) chart.getText()).getSpans(0, chart.length(), ClickableSpan.class)[0].onClick(chart);
        // Clicking the first clickable span must start an activity whose data is the light
        // rate-chart URL from AppConstants.
        assertEquals(AppConstants.INSTANCE.getUrl(ETRUrl.rateChartLight), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        NumberPicker day = popup.findViewById(R.id.numberPicker);
        // Calls the picker's listener directly, as if the user moved from day 0 to day 1, because
        // setting the value in code does not call it; day 1 shows as Tomorrow below.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 0, 1);
        // The time header swaps the day picker out for the time picker.
        popup.findViewById(R.id.time_header).performClick();
        assertTrue(popup.findViewById(R.id.time_picker).isShown() && !day.isShown());
        ((TimePicker) popup.findViewById(R.id.time_picker)).setHour(3);
        ((TimePicker) popup.findViewById(R.id.time_picker)).setMinute(0);
        // Done applies the chosen day and time; the toll is read after the settle.
        popup.findViewById(R.id.done).performClick();
        driver.settle(1500);
        // 3 a.m. is the night rate: 31.5 km at 30 cents
        assertEquals("$10.45", text("total_toll"));
        assertEquals("Tomorrow 3:00 AM", text("input_travel_time"));
        driver.tap("travel_time");
        // The reopened picker is read again from the latest popup before Leave now is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.leave_now).performClick();
        driver.settle(1500);
        assertEquals("Leaving now", text("input_travel_time"));
    }

    @Test
    public void alertsAlongTheRouteFromMapMarkers() {
        tab();
        tapMarker(Map.class, "Linden Street");
        // The marker sheet shows the exit number and interchange type before any end is set.
        assertEquals("Exit 12 \u2022 Full Interchange", text("interchange_details"));
        driver.tap("interchange_set_entrance").settle(1000);
        tapMarker(Map.class, "Chestnut Drive");
        driver.tap("interchange_set_exit").settle(1500);
        // This direction passes the collision, so one alert is counted, and car_ani_alerts_frame
        // holds exactly one alert view.
        assertEquals("10.5 km, and 1 alert", text("trip_distance_and_alerts"));
        assertEquals(1, ((android.view.ViewGroup) driver.find("car_ani_alerts_frame")).getChildCount());
        // Tapping the alert by its text opens its detail over the map.
        driver.tap("Collision near Interchange 12, right lane blocked.");
        assertEquals("Collision near Interchange 12, right lane blocked.", detail());
        // westbound the eastbound collision is not on the route
        driver.tap("alert_image_close").tap("swap_button").settle(1500);
        assertEquals("10.5 km, no delays found", text("trip_distance_and_alerts"));
    }

    @Test
    public void alertsOnTheMapAndFromAPush() {
        tab();
        // the collision's partial closure is drawn along its segment's two points
        assertTrue(map().polylines.stream().anyMatch(l -> "partial".equals(l.getTag()) && l.getPoints().size() == 2 && l.getPoints().get(0).latitude == 43.7768));
        // Takes the first incident-tagged marker, whatever its title.
        tapMarker(IncidentsGetResponseItem.class, null);
        assertEquals("Collision near Interchange 12, right lane blocked.", detail());
        assertEquals("Partial Closure due to Collision", ((TextView) driver.find("alert_bottom_view").findViewById(R.id.alert_popup_title)).getText().toString());
        driver.tap("alert_image_close");
        // After closing, find returns null, so the detail is removed from the screen.
        assertTrue(driver.find("alert_bottom_view") == null);

        // The extras a push carries, type and _id, are sent straight to MainActivity; CLEAR_TASK
        // starts it fresh, and it must open that incident's detail.
        Intent push = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), BuildConfig.APPLICATION_ID + ".MainActivity"))
                .putExtra("type", "travel").putExtra("_id", "inc-1");
        driver.launch(push.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).settle(2000);
        assertEquals("Collision near Interchange 12, right lane blocked.", detail());

        // a push while the app is open: the app's own notification
        Bundle data = new Bundle();
        data.putString("type", "travel");
        data.putString("_id", "inc-1");
        // A gcm.n.e of 1 makes the RemoteMessage a notification message, with gcm.n.body as its
        // body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Collision near Interchange 12");
        // Delivers the message to the app's MessagingService; the first notification it posts is
        // then opened through its content intent, as a tap would.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        driver.launch(shadowOf(shown.contentIntent).getSavedIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).settle(2000);
        assertEquals("Collision near Interchange 12, right lane blocked.", detail());
    }

    @Test
    public void snowplowsInTheWinterPeriod() throws Exception {
        server.stop();
        Path data = Files.createTempFile("winter", ".json");
        // The regex replaces the whole winterOpsPeriod object, up to its first closing brace, so
        // the period given here applies whatever the default file holds.
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA)
                .replaceAll("\"winterOpsPeriod\": \\{[^}]*}", "\"winterOpsPeriod\": {\"start\": \"0101\", \"end\": \"3112\"}"));
        server = Served.start(new StandInServer(data));
        try {
            tab().tap("snowplow_button").settle(1000);
            // the message fades out after 3 s: its text tells the count
            assertEquals("2 snowplows on the highway", ((TextView) driver.current().findViewById(R.id.snowplow_message_text_view)).getText().toString());
            tapMarker(MaintVehiclesGetResponseItem.class, null);
            assertTrue(driver.screen(), driver.find("snowplow_bottom_view") != null);
            assertEquals("Snow Plowing", text("snowplow_title"));
            assertEquals("East", text("snowplow_direction_label"));
            // the update time parsed: the label tells when (blank when it can't parse)
            assertTrue(driver.screen(), !text("snowplow_update_label").isEmpty());
        } finally {
            // In finally, so the maintenance-vehicle polling stops even when an assert fails.
            WinterOperationsManager.INSTANCE.stopPollingForMaintenanceVehicles();
        }
    }

    @Test
    public void myLocationPin() throws Exception {
        // The permission and a fresh GPS fix are set before the tab launches, so my_location has a
        // position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6);
        here.setLongitude(-79.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        tab().tap("my_location").settle(500);
        // The pin is taken as the map's last marker, the one added after the tap.
        Marker pin = map().markers.get(map().markers.size() - 1);
        assertEquals(43.6, pin.getPosition().latitude, 1e-6);
        // The camera is also moved to the same latitude.
        assertEquals(43.6, map().getCameraPosition().target.latitude, 1e-6);
    }
}
