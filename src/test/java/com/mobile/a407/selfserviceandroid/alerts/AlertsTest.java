/*
 * Checks the alerts screens, reached from the main screen's drawer or by a deep link, against a
 * local server. setUp starts the default server, signs in user-1001 and marks the network
 * validated. Each test then opens the main screen through openMain, goes to Alerts and asserts on
 * the text of the screen dump. openMain and online are public static, so other tests can use them
 * with their own driver. tearDown stops whichever server the field holds, so a test that restarts
 * the server stores the new one there.
 */
package com.mobile.a407.selfserviceandroid.alerts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private StandInServer server;
    /**
     * A new driver for each test, since JUnit makes a new instance for each test method.
     */
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void setUp() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        online();
    }

    /** A validated network, as Util.isDeviceOnline asks for. */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Replaces any capabilities the active network had before.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The launcher's main screen, past its one-time trips guide and background-location prompt. */
    public static ScreenDriver openMain(ScreenDriver driver, Intent intent) {
        // Both flags are committed before launch, so the guide and the background-location prompt
        // are skipped on this launch and later ones.
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true)
                .putBoolean("shouldRequestBackgroundLocationPermission", false).commit();
        // The component is named from APPLICATION_ID, overriding the intent's own target, and the
        // launch settles for 1000 before returning.
        return driver.launch(intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), BuildConfig.APPLICATION_ID + ".MainActivity"))).settle(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ScreenDriver openAlerts() {
        return openMain(driver, new Intent(Intent.ACTION_MAIN)).drawer("Alerts").settle(1500);
    }

    @Test
    public void activeAndUpcomingTabsListTheirAlerts() {
        String active = openAlerts().screen();
        // The active tab must list both texts; the screen dump doubles as the failure message.
        assertTrue(active, active.contains("Collision near Interchange 12") && active.contains("Partial Closure due to Collision"));
        String upcoming = driver.tap("Upcoming").settle(1500).screen();
        assertTrue(upcoming, upcoming.contains("Overnight lane closure"));
    }

    @Test
    public void tappingAnAlertOpensItsDetails() {
        openAlerts().tap("Collision near Interchange 12, right lane blocked.");
        assertTrue(driver.screen(), driver.current() instanceof AlertDetailsActivity && driver.find("Partial Closure due to Collision") != null);
    }

    @Test
    public void noAlertsShowsEmptyTabs() throws Exception {
        server.stop();
        // Builds data from the default file with empty incidents and scheduledEvents arrays,
        // writes it to a temp file and starts a new server on it.
        JsonObject data = JsonParser.parseString(Files.readString(StandInServer.DEFAULT_DATA)).getAsJsonObject();
        data.add("incidents", new JsonArray());
        data.add("scheduledEvents", new JsonArray());
        Path file = Files.createTempFile("alerts", ".json");
        Files.writeString(file, data.toString());
        server = Served.start(new StandInServer(file));
        String active = openAlerts().screen();
        // The empty message must show, and the dump must hold no recyclerview.
        assertTrue(active, active.contains("No active alerts") && !active.contains("recyclerview"));
        String upcoming = driver.tap("Upcoming").settle(1500).screen();
        assertTrue(upcoming, upcoming.contains("No upcoming alerts"));
    }

    @Test
    public void leavingBeforeTheAlertsArriveShowsNothingLate() {
        openAlerts();
        // Both tabs ask again, as each does when its view is made, and the user leaves at once.
        for (Fragment tab : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof ActiveAlertsFragment) {
                ((ActiveAlertsFragment) tab).fetchAlerts(true);
            } else if (tab instanceof UpcomingAlertsFragment) {
                ((UpcomingAlertsFragment) tab).fetchAlerts(true);
            }
        }
        // There is no assertion: the test fails only if a fetch answering after close throws while
        // the driver settles.
        driver.close();
        driver.settle(1500);
    }

    @Test
    public void alertsDeepLinkOpensAlerts() {
        openMain(driver, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tollroute.example/app?featureName=traffic%20alerts")));
        assertTrue(driver.screen(), driver.current() instanceof AlertsActivity);
    }

    @Test
    public void failedFetchShowsConnectionError() throws Exception {
        openMain(driver, new Intent(Intent.ACTION_MAIN));
        // The server stops after the main screen has loaded, so only the alerts fetch fails.
        server.stop();
        String failed = driver.drawer("Alerts").settle(1500).screen();
        assertTrue(failed, failed.contains("no_internet_connection") && !failed.contains("recyclerview"));
        // A new server for tearDown to stop.
        server = Served.start();
    }
}
