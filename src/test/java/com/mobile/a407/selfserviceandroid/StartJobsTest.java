/*
 * Drives the app's launch paths end to end under Robolectric, each test starting from MainActivity
 * against a local server. A test starts the server (Served.start, or serve with edited data), sets
 * the sign-in state and any preferences, then calls launch, which creates the shared ScreenDriver
 * on first use. It then waits on until or mainScreen for the screen it expects. Tests run in name
 * order. The server field is shared with the @After method, so a test that stops the server itself
 * sets the field to null, and a test that must start offline creates the driver before its first
 * launch.
 */
package com.mobile.a407.selfserviceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.a407.selfserviceandroid.alerts.AlertsActivity;
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.network.MessagingIntentService;
import com.mobile.a407.selfserviceandroid.network.MessagingService;
import com.mobile.a407.selfserviceandroid.onboarding.MaintenanceAlertActivity;
import com.mobile.a407.selfserviceandroid.onboarding.intro_page.IntroPageActivity;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignUpSignInActivity;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.VerifyEmailActivity;
import com.mobile.a407.selfserviceandroid.onboarding.tos.TOSActivity;
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListActivity;
import com.mobile.a407.selfserviceandroid.settings.AppSettingsActivity;
import com.mobile.a407.selfserviceandroid.settings.NotificationSettingsActivity;
import com.mobile.a407.selfserviceandroid.settings.SettingsAboutActivity;
import com.mobile.a407.selfserviceandroid.settings.SettingsHelpActivity;
import com.mobile.a407.selfserviceandroid.settings.user_profile.presentation.ProfileActivity;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;
import com.mobile.a407.selfserviceandroid.usualroutes.UsualRoutesActivity;
import com.mobile.a407.selfserviceandroid.vehicles.VehicleListActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start's jobs, each from the launcher MainActivity, against the stand-in server. Each test but
 * the first has a sandbox of its own (its own instrumentedPackages), so the app's process-wide
 * objects (event bus, auth provider, caches) start new, as in a new process; the first, by name,
 * runs in the shared one, so that the trip store's native library (one sandbox a JVM) loads there.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartJobsTest {
    /**
     * The sandbox's application: every preference, system service and shadow the tests touch is
     * read from it, and it is the context the MainActivity intents are bound to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until a test starts a server; stop() only stops a non-null one, and a test that stops
     * the server itself sets this back to null.
     */
    private StandInServer server;
    private ScreenDriver d;

    /** A device with Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Runs after every test. Tests that never start a server, such as the first one, leave the
     * field null and skip the stop.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Starts a server on a copy of the default data with every occurrence of from replaced by to,
     * as a plain text replace. For example, the forced-update test turns the android value 800
     * into 9000. If from is absent, the copy equals the default data and no error is raised.
     */
    private void serve(String from, String to) throws Exception {
        // A new temp file on each call, left in place after the test; writing a copy keeps the
        // shared default data file unchanged for other tests.
        Path data = Files.createTempFile("server-data", ".json");
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA).replace(from, to));
        server = Served.start(new StandInServer(data));
    }

    /** user-1001, who has seen the trip-notes guide. */
    private void signedIn() {
        SignedIn.as("user-1001");
        // commit writes synchronously, so the flag is in place before any launch that follows.
        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("trip_note_guide_shown", true).commit();
    }

    /**
     * The first call makes the driver and marks the network online; later calls reuse it, so a
     * test can launch MainActivity several times on one driver. The intent's class is always
     * replaced with MainActivity, so callers pass only the action and data.
     */
    private ScreenDriver launch(Intent intent) {
        if (d == null) {
            d = new ScreenDriver();
            online(true);
        }
        return d.launch(intent.setClass(app, MainActivity.class));
    }

    private void online(boolean online) {
        // Replaces the active network's capabilities. Online adds internet, not-suspended and
        // validated; offline sets an empty set, so the network reports none of them.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), caps);
    }

    /**
     * Polls done, calling settle(200) between checks at most 75 times, then checks once more and
     * asserts, so a condition that turns true only on the last settle still passes.
     */
    private void until(BooleanSupplier done) {
        for (int i = 0; i < 75 && !done.getAsBoolean(); i++) {
            d.settle(200);
        }
        // On failure the message is the screen dump, or "no screen" when no activity is current,
        // so a failed wait shows where the app stopped.
        assertTrue(d.current() == null ? "no screen" : d.screen(), done.getAsBoolean());
    }

    private void until(Class<? extends Activity> screen) {
        // Compares exact classes, so a subclass of the wanted screen doesn't count.
        until(() -> d.current() != null && d.current().getClass() == screen);
    }

    private ViewPager mainScreen() {
        // Waits until MainActivity is current and shows the my_trips string, then returns its tab
        // pager so callers can read the tab index.
        until(() -> d.current() instanceof MainActivity && d.find(app.getString(R.string.my_trips)) != null);
        return d.current().findViewById(R.id.view_pager);
    }

    @Test
    public void aNewInstallGoesThroughSplashAndIntroToSignIn() {
        // Starts no server and makes no sign-in call, so the app takes the first-run path through
        // the intro pages.
        launch(new Intent(Intent.ACTION_MAIN));
        until(IntroPageActivity.class);
        ViewPager pager = (ViewPager) d.find("pager");
        pager.setCurrentItem(1);
        // Back on the second page must go to the first page instead of leaving the intro.
        d.back();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // On the last page (index 2), the skip button must be gone after settling, and Done must
        // move on to sign-in.
        d.settle(200);
        assertNull(d.find("skip_button"));
        d.tap("Done");
        until(SignUpSignInActivity.class);
        // The default passed is true, so this passes only if the app stored false for initial_load
        // during the intro.
        assertFalse(app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).getBoolean("initial_load", true));
    }

    @Test
    @Config(instrumentedPackages = "start.job2")
    public void signInLandsOnTheMainScreen() throws Exception {
        server = Served.start();
        SignedIn.none();
        launch(new Intent(Intent.ACTION_MAIN));
        until(SignUpSignInActivity.class);
        // From sign-in, the start button alone must lead to the main screen; mainScreen fails if
        // that isn't reached within the polling limit.
        d.tap("start_button");
        mainScreen();
    }

    @Test
    @Config(instrumentedPackages = "start.job3")
    public void unverifiedEmailGetsTheVerifyScreen() throws Exception {
        server = Served.start();
        SignedIn.none();
        // Stores the profile email before launch; the verify screen must show it in its label.
        app.getSharedPreferences("user_profile_prefs", Context.MODE_PRIVATE).edit().putString("user_email", "sam.lee@example.com").commit();
        launch(new Intent(Intent.ACTION_MAIN));
        until(SignUpSignInActivity.class);
        d.tap("start_button");
        until(VerifyEmailActivity.class);
        assertTrue(((TextView) d.find("email_label")).getText().toString().contains("sam.lee@example.com"));
        // Each button must bring up a new VerifyEmailActivity instance. before holds the current
        // one and the wait compares by identity, so staying on the same instance fails.
        for (String button : new String[] {"resend_button", "new_email_button"}) {
            Activity before = d.current();
            d.tap(button);
            until(() -> d.current() instanceof VerifyEmailActivity && d.current() != before);
        }
        d.find("verify_page_button").performClick();
        // The verify-page button starts an outside activity, and its URI must carry the
        // verify-email path with this build's client id.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("/verify-email?client_id=" + BuildConfig.AUTH0_CLIENT_ID));
    }

    @Test
    @Config(instrumentedPackages = "start.job4")
    public void verificationReturnLinkSignsIn() throws Exception {
        server = Served.start();
        SignedIn.none();
        // A view intent with success=true on the sign-in path must reach the main screen with no
        // tap.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tollroute.example/signin?success=true")));
        mainScreen();
    }

    @Test
    @Config(instrumentedPackages = "start.job5")
    public void agreeingToTheTermsCreatesTheProfile() throws Exception {
        server = Served.start();
        // A user for whom the app must show the terms screen first; agreeing must create a
        // profile.
        SignedIn.as("user-3003");
        launch(new Intent(Intent.ACTION_MAIN));
        until(TOSActivity.class);
        TextView header = (TextView) d.find("terms_header");
        ((Spanned) header.getText()).getSpans(0, header.length(), ClickableSpan.class)[0].onClick(header);
        // After settle(300), the last recorded outside intent must open the terms-of-use page.
        assertTrue(d.settle(300).outside.get(d.outside.size() - 1).getDataString().endsWith("/mobile-application-terms-of-use"));
        d.tap("button_agree");
        mainScreen();
        // The email shown on the main screen comes from the profile that agreeing created.
        assertEquals("user-3003@example.com", ((TextView) d.current().findViewById(R.id.text_email)).getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "start.job6")
    public void termsShowAnErrorWhenTheProfileCantBeMade() throws Exception {
        server = Served.start();
        SignedIn.as("user-3004");
        launch(new Intent(Intent.ACTION_MAIN));
        until(TOSActivity.class);
        // Stopping the server before the agree tap makes the profile request fail; nulling the
        // field keeps stop() from stopping it again.
        server.stop();
        server = null;
        d.tap("button_agree");
        until(() -> d.find("Sorry something went wrong, please contact us.") != null);
        // After the error, the user must still be on the terms screen.
        assertTrue(d.current() instanceof TOSActivity);
    }

    @Test
    @Config(instrumentedPackages = "start.job7")
    public void mainScreenTabsAndDrawerOpenTheirScreens() throws Exception {
        server = Served.start();
        signedIn();
        launch(new Intent(Intent.ACTION_MAIN));
        ViewPager pager = mainScreen();
        TabLayout tabs = (TabLayout) d.find("tab_layout");
        // Clicks tabs 1, 2, 3 and then 0, so each click moves the pager from a different index and
        // must land on the clicked one.
        for (int i : new int[] {1, 2, 3, 0}) {
            tabs.getTabAt(i).view.performClick();
            d.settle(300);
            assertEquals(i, pager.getCurrentItem());
        }
        // Each row pairs a drawer label with the exact activity class it must open.
        Object[][] items = {{"Vehicles", VehicleListActivity.class}, {"Usual routes", UsualRoutesActivity.class},
            {"Alerts", AlertsActivity.class}, {"Make a payment", AccountPaymentListActivity.class},
{"Notifications", NotificationSettingsActivity.class},
            {"App settings", AppSettingsActivity.class}, {"Contact us", ContactUsActivity.class},
            {"Help", SettingsHelpActivity.class}, {"About", SettingsAboutActivity.class}};
        for (Object[] item : items) {
            d.drawer((String) item[0]).settle(1500);
            // The label is the assertion message, so a failure names the drawer item.
            assertEquals(item[0].toString(), item[1], d.current().getClass());
            // Finishing the opened screen and waiting for MainActivity puts the next drawer tap
            // back on the main screen.
            d.current().finish();
            until(MainActivity.class);
        }
        d.current().findViewById(R.id.user_profile).performClick();
        until(ProfileActivity.class);
    }

    @Test
    @Config(instrumentedPackages = "start.job8")
    public void locationPromptsAtTheMainScreen() throws Exception {
        server = Served.start();
        signedIn();
        // With the rationale flag set for fine location, the main screen's Allow prompt must
        // request ACCESS_FINE_LOCATION.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        launch(new Intent(Intent.ACTION_MAIN));
        mainScreen();
        d.tap("Allow");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(d.current()).getLastRequestedPermission().requestedPermissions[0]);
        // Once fine and coarse location are granted, a second launch on the same driver must offer
        // the next prompt, whose positive button requests background location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(new Intent(Intent.ACTION_MAIN));
        mainScreen();
        d.tap("positive_button");
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(d.current()).getLastRequestedPermission().requestedPermissions[0]);
    }



    @Test
    @Config(instrumentedPackages = "start.job11")
    public void serviceUnavailableOpensTheMaintenanceScreen() throws Exception {
        // Puts a "status": 503 entry ahead of the users array in the server data; with it, launch
        // must reach the maintenance screen.
        serve("\"users\": [", "\"status\": 503, \"users\": [");
        signedIn();
        launch(new Intent(Intent.ACTION_MAIN));
        until(MaintenanceAlertActivity.class);
        Activity maintenance = d.current();
        assertTrue(d.screen(), ((TextView) d.find("description")).length() > 0);
        d.tap("positive_label");
        // Checks the instance captured before the tap: tapping the positive label must finish it.
        assertTrue(maintenance.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "start.job12")
    public void forcedUpdateWhenTheMinimumVersionIsNewer() throws Exception {
        // Raises the android minimum version in the data from 800 to 9000. The main screen still
        // loads, and the update prompt must then appear with a description.
        serve("\"android\": \"800\"", "\"android\": \"9000\"");
        signedIn();
        launch(new Intent(Intent.ACTION_MAIN));
        mainScreen();
        until(() -> d.find("update_button") != null);
        assertTrue(d.screen(), ((TextView) d.find("description")).length() > 0);
    }

    @Test
    @Config(instrumentedPackages = "start.job13")
    public void noConnectionShowsTheOverlayWhoseRetryStartsAgain() throws Exception {
        signedIn();
        // Makes the driver and goes offline before launch, so launch finds the driver set and
        // skips its online(true); no server runs yet.
        d = new ScreenDriver();
        online(false);
        launch(new Intent(Intent.ACTION_MAIN));
        until(() -> d.find("retry_button") != null);
        assertTrue(d.screen(), ((TextView) d.find("retry_text")).getText().toString().startsWith("No internet connection"));
        // Back must not dismiss the overlay while the device is offline.
        d.back();
        assertNotNull(d.find("retry_button"));
        // Server first, then network, then retry: the retry must bring up the main screen and
        // remove the overlay.
        server = Served.start();
        online(true);
        d.tap("retry_button");
        mainScreen();
        assertNull(d.find("retry_button"));
        // The overlay's hold on back went with it: back leaves the main screen.
        Activity main = d.current();
        d.back();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(shadows = PlayServices.class, instrumentedPackages = {"com.google.android.gms.common", "start.job0"})
    public void pushRegistersTheDeviceAndItsMessagesOpenTheirTab() throws Exception {
        // The Play services shadow, together with instrumenting the gms common package, makes the
        // app see Play services as available.
        server = Served.start();
        signedIn();
        launch(new Intent(Intent.ACTION_MAIN));
        mainScreen();
        // The first service the app started must be MessagingIntentService; its onHandleIntent is
        // then run directly on that same intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MessagingIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(MessagingIntentService.class, service).create().get().onHandleIntent(service);
        // Waits until the stored device ARN carries the server's endpoint prefix, which shows that
        // registration went through.
        until(() -> DataModelManager.INSTANCE.loadDeviceArn().startsWith("arn:stand-in:endpoint/"));

        // Two shown; the older one, tapped while the main screen is open, opens its own tab.
        for (String type : new String[] {"travel", "motorAssist"}) {
            // Messages are sent as travel, then motorAssist, with a settle between them, so travel
            // has the older when and is the one tapped below.
            Bundle message = new Bundle();
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", type);
            message.putString("gcm.n.body", "A " + type + " message.");
            message.putString("type", type);
            Robolectric.buildService(MessagingService.class).get().onMessageReceived(new RemoteMessage(message));
            d.settle(100);
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        // Picks the notification with the smallest when and sends its content intent, as a tap on
        // it would.
        shadowOf(notifications).getAllNotifications().stream().min(Comparator.comparingLong(n -> n.when)).get().contentIntent.send();
        // The travel message's tab is index 1 of the pager.
        until(() -> d.current() instanceof MainActivity && ((ViewPager) d.current().findViewById(R.id.view_pager)).getCurrentItem() == 1);

        // A title alone, of a type the app doesn't name, is shown too.
        Bundle titleOnly = new Bundle();
        titleOnly.putString("gcm.n.e", "1");
        titleOnly.putString("gcm.n.title", "Road news");
        titleOnly.putString("type", "news");
        Robolectric.buildService(MessagingService.class).get().onMessageReceived(new RemoteMessage(titleOnly));
        // The count rises from 2 to 3, so a notification is posted even without a body.
        assertEquals(3, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    @Config(instrumentedPackages = "start.job14")
    public void featureNameLinksOpenTheirTabOrScreen() throws Exception {
        server = Served.start();
        signedIn();
        // Each row is a featureName and the pager index it must select; for example, "toll
        // estimate" selects tab 1, and Uri.encode turns the space into %20.
        String[][] links = {{"toll estimate", "1"}, {"trip history", "2"}, {"roadside assistance", "3"}};
        for (String[] link : links) {
            // Every launch reuses one driver, and mainScreen waits each time for MainActivity
            // before the index is read.
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open?featureName=" + Uri.encode(link[0]))));
            assertEquals(link[0], Integer.parseInt(link[1]), mainScreen().getCurrentItem());
        }
        // traffic alerts is not a tab: this link must open AlertsActivity.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open?featureName=traffic%20alerts")));
        until(AlertsActivity.class);
    }
}
