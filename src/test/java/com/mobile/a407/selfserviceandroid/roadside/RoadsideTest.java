package com.mobile.a407.selfserviceandroid.roadside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.alerts.AlertsTest;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.messages.RsaMessageEvent;
import com.mobile.a407.selfserviceandroid.network.MessagingService;
import com.mobile.a407.selfserviceandroid.services.model.RsaGetResponse;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** Tab 3 of the launcher's main screen. */
@RunWith(RobolectricTestRunner.class)
public class RoadsideTest {
    private StandInServer server;
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void setUp() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        AlertsTest.online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6);
        here.setLongitude(-79.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        // The manager's polling is static: stop it so the next test starts clean.
        for (java.util.Timer timer : new java.util.Timer[]{RoadsideAssistanceManager.updateTimer, RoadsideAssistanceManager.updateVehicleLocationTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        // The singleton's timeout timer, request flag and last vehicle location also outlive the
        // test and are reset here as well.
        RoadsideAssistanceManager.INSTANCE.cancelTimeoutTimer();
        RoadsideAssistanceManager.INSTANCE.setCalledGetRsa(false);
        RoadsideAssistanceManager.INSTANCE.setLastVehicleLocation(null);
        server.stop();
    }

    /** The launcher's main screen on tab 3. */
    private RoadsideFragment openTab() {
        AlertsTest.openMain(driver, new Intent(Intent.ACTION_MAIN)).tap("Assistance");
        // After the app's settings are fetched: poll each second.
        AppConstants.INSTANCE.setRsaPollingPeriodSeconds(1);
        AppConstants.INSTANCE.setRsaPatrolLocationPollingSec(1);
        // The tab is looked up among the activity's fragments. If it is missing, the
        // AssertionError carries the screen text.
        for (Fragment tab : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof RoadsideFragment) {
                return (RoadsideFragment) tab;
            }
        }
        throw new AssertionError(driver.screen());
    }

    /** Row 0 tire, 1 fuel, 2 boost, 3 wiper fluid, 4 other. */
    private void askForHelp(RoadsideFragment tab, int problem) {
        driver.tap("btn_get_help_now");
        ListView list = (ListView) driver.find("list_view");
        // Position and id are both the row index. getChildAt only works because every row is on
        // screen.
        list.performItemClick(list.getChildAt(problem), problem, problem);
        RsaHelpSelectionFragment selection = (RsaHelpSelectionFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // The slide is completed by calling the fragment directly instead of by dragging.
        selection.onSlideComplete(driver.current().findViewById(R.id.slider));
        driver.settle(300);
    }

    /** Waits for a screen showing this text; returns every screen seen on the way. */
    private String waitFor(String text, long millis) {
        StringBuilder seen = new StringBuilder();
        // Screens are appended every 100 ms until the text appears or time runs out. Text seen on
        // a screen that has since changed still counts.
        for (long end = System.currentTimeMillis() + millis; !seen.toString().contains(text) && System.currentTimeMillis() < end; ) {
            seen.append(driver.settle(100).screen());
        }
        assertTrue(seen.toString(), seen.toString().contains(text));
        return seen.toString();
    }

    @Test
    public void requestIsSentPolledAndCompleted() {
        RoadsideFragment tab = openTab();
        askForHelp(tab, 0);
        // The current screen is prepended so the first arrival estimate, shown at once, is not
        // missed.
        String seen = driver.screen() + waitFor("rsa_request_complete", 20000);
        Matcher first = Pattern.compile("Arriving in \\d+ mins").matcher(seen);
        assertTrue(seen, first.find());
        driver.tap("done");
        assertNotNull(driver.find("btn_get_help_now"));
        // A second request's first time is routed from its own unit's position, as the first's was.
        askForHelp(tab, 0);
        Matcher second = Pattern.compile("Arriving in \\d+ mins").matcher(waitFor(" mins", 20000));
        assertTrue(second.find());
        // Both requests start from the same position, so the whole "Arriving in N mins" strings
        // must match.
        assertEquals(first.group(), second.group());
    }

    @Test
    public void bannerOnMyTripsFollowsTheRequest() {
        askForHelp(openTab(), 2);
        driver.tap("My Trips");
        waitFor("Help arriving in", 10000);
        waitFor("rsa_request_complete", 20000);
        // Once the request completes, the banner header is gone from My Trips.
        assertTrue(driver.screen(), driver.find("rsa_header_text") == null);
    }

    @Test
    public void otherProblemIsDescribedTimesOutThenCancelled() {
        RoadsideFragment tab = openTab();
        // Set after openTab, which would otherwise reset it to one second.
        AppConstants.INSTANCE.setRsaPatrolLocationPollingSec(60);
        askForHelp(tab, 4);
        // The description is typed with spaces around it.
        driver.type("editText", "  smoke from the hood ").tap("submit");
        waitFor("Arriving in", 10000);
        // Ten minutes without the unit arriving, as the manager reports them.
        EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_unit_timeout", new RsaGetResponse()));
        // The timeout message has to appear within a second of the event being posted.
        waitFor("This is taking longer than usual. Please stay in your vehicle.", 1000);
        driver.tap("cancel").tap("Yes");
        waitFor("Request Cancelled", 5000);
    }

    @Test
    public void requestInProgressIsKeptAcrossRestarts() {
        askForHelp(openTab(), 1);
        waitFor("rsa_request_sending", 5000);
        // Finishing and reopening the activity restores the request in progress, so the help
        // button is absent.
        driver.current().finish();
        driver.settle(200);
        openTab();
        assertTrue(driver.screen(), driver.find("btn_get_help_now") == null);
        waitFor("rsa_request_complete", 20000);
    }

    @Test
    public void cancelBeforeTheRequestIsCreatedLeavesNoRequest() throws Exception {
        RoadsideFragment tab = openTab();
        driver.tap("btn_get_help_now");
        ListView list = (ListView) driver.find("list_view");
        list.performItemClick(list.getChildAt(0), 0, 0);
        RsaHelpSelectionFragment selection = (RsaHelpSelectionFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        selection.onSlideComplete(driver.current().findViewById(R.id.slider));
        // "Yes" to the sending screen's cancel, before the server has answered the request.
        tab.onCancelRsaRequestSending();
        driver.settle(3000);
        assertNotNull(driver.screen(), driver.find("btn_get_help_now"));
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + "/users/user-1001/rsas").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + StandInServer.token("user-1001"));
        String rsas = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(rsas, rsas.contains("\"rsaStatus\":\"Cancelled\""));
        driver.current().finish();
        driver.settle(200);
        // After a restart, no request comes back.
        openTab();
        assertNotNull(driver.screen(), driver.find("btn_get_help_now"));
    }

    @Test
    public void pushAndDeepLinkSelectTheTab() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // The notification's content intent is opened as the launch intent, and it must land on
        // tab 3.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "motorAssist").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Roadside").addData("gcm.n.body", "A vehicle is on the way").build());
        Notification push = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        AlertsTest.openMain(driver, shadowOf(push.contentIntent).getSavedIntent());
        assertEquals(3, ((ViewPager) driver.find("view_pager")).getCurrentItem());
        driver.current().finish();
        // A deep link whose featureName query is "roadside assistance" must also select tab 3.
        AlertsTest.openMain(driver, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tollroute.example/app?featureName=roadside%20assistance")));
        assertEquals(3, ((ViewPager) driver.find("view_pager")).getCurrentItem());
    }

    @Test
    public void unreachableServerShowsUnableToConnect() throws Exception {
        RoadsideFragment tab = openTab();
        // Stopped after the tab has loaded, so that only the request fails.
        server.stop();
        askForHelp(tab, 3);
        waitFor("Unable to Connect", 5000);
        // Reassigned, so tearDown stops the running server.
        server = Served.start();
        driver.tap("close").tap("Yes");
        assertNotNull(driver.find("btn_get_help_now"));
    }

    @Test
    public void offlineRequestShowsNoInternet() {
        RoadsideFragment tab = openTab();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Empty capabilities on the active network mean it offers no internet.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        askForHelp(tab, 0);
        waitFor("No Internet Connection", 1000);
    }

    @Test
    public void noLocationPermissionShowsTheError() {
        // Denied before the tab opens, so the help button leads to the location error.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openTab();
        driver.tap("btn_get_help_now");
        waitFor("Help Us Find You", 1000);
    }
}
