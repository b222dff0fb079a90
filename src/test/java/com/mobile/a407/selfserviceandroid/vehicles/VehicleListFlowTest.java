/*
 * Robolectric tests for the vehicle screens, which are reached from the main activity's drawer as
 * user-1001 against a StandInServer started and stopped around each test. Each test drives the UI
 * through ScreenDriver and then checks on-screen text, the current activity, the latest toast, or
 * the vehicle as PastTripsManager.INSTANCE holds it. The served helper goes back to the list so
 * that the list's refetch brings in what the server saved, which checks edits beyond the screen.
 * Two waits poll in rounds of settle(250), up to 60 rounds, instead of using one fixed settle. The
 * last test feeds a push message to MessagingService and opens its notification's intent.
 */
package com.mobile.a407.selfserviceandroid.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.network.MessagingService;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The vehicle jobs from the main screen's drawer, for user-1001: account 200000993115 (veh-1 "Family car",
 * ABCD123, transponder 10000001; plate EFGH456 not yet a vehicle; transponders 10000001 and 10000002)
 * and account 200000987293 (veh-2 "Work van", no transponder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VehicleListFlowTest {
    private StandInServer server;
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void start() throws Exception {
        server = Served.start();
        // Signing in and setting the preference happen before any activity launches, so the main
        // screen opens already signed in.
        SignedIn.as("user-1001");
        // The trip-notes guide was seen at the first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    private ScreenDriver openList() {
        // The main activity is launched first and then the Vehicles drawer item is chosen, as a
        // user would do.
        driver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(3000)
                .drawer("Vehicles").settle(2000);
        // The list's requests may take longer on a loaded machine; its progress bar goes when all are in.
        for (int i = 0; i < 60 && driver.find("progress_bar") != null; i++) {
            // The loop stops as soon as find returns null for the progress bar, or after 60
            // rounds. The test continues either way, so a load that is still slow only shows up as
            // a failing assert later.
            driver.settle(250);
        }
        // Returning the driver lets tests chain their first tap onto openList().
        return driver;
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The list's own refetch on resume, as the server now has it. */
    private Vehicle served(String vehicleId) {
        // back() leaves the details screen. The settle lets the list reload, so getVehicle reads
        // the refetched values rather than what the edit screen showed.
        driver.back().settle(2000);
        return PastTripsManager.INSTANCE.getVehicle(vehicleId);
    }

    @Test
    public void listsVehiclesByAccountAndRemovesOne() {
        openList();
        assertNotNull("account header with its number\n" + driver.screen(), driver.find("200000993115"));
        assertNotNull(driver.find("200000987293"));
        assertNotNull("Work van's transponder", driver.find("No Transponder"));
        assertNotNull("a plate not yet a vehicle", driver.find("EFGH456"));
        // The first row's right_view and yes_button remove Family car, the first vehicle under
        // account 200000993115.
        driver.tap("right_view").tap("yes_button").settle(1500);
        // No toast means the delete raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(driver.screen(), driver.find("Family car"));
        assertNotNull(driver.find("Work van"));
    }

    @Test
    public void detailsEditNicknameColourAndTripNotifications() {
        openList().tap("Family car").settle(1000);
        assertEquals("ABCD123", text("vehicle_plate"));
        assertEquals("10000001", text("transponder_label"));
        // This tap turns trip notifications off, which assertFalse on getNotification checks after
        // the reload.
        driver.tap("vehicle_notification_toggle").settle(500);
        driver.tap("nickname_container").type("vehicle_nickname", "Weekend car").tap("color_orange").back().settle(1000);
        assertEquals("Weekend car", text("vehicle_nickname"));
        Vehicle vehicle = served("veh-1");
        assertEquals("Weekend car", vehicle.getNickName());
        // Tapping color_orange is saved on the server as "color2".
        assertEquals("color2", vehicle.getVehicleColor());
        assertFalse(vehicle.getNotification());
    }

    @Test
    public void blankNicknameKeepsTheEditorOpenUnsaved() {
        // A nickname of a single space counts as blank, so leaving with back() is refused with a
        // toast.
        openList().tap("Family car").settle(1000).tap("nickname_container").type("vehicle_nickname", " ").back().settle(1000);
        assertEquals(VehicleInfoActivity.class, driver.current().getClass());
        assertEquals("Nickname is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesFromTheDetailsScreen() {
        // Deleting from the toolbar of the details screen returns to the list, which no longer
        // shows the vehicle.
        openList().tap("Work van").settle(1000).tap("toolbar_image_delete").tap("yes_button").settle(2000);
        assertEquals(VehicleListActivity.class, driver.current().getClass());
        assertNull(driver.screen(), driver.find("Work van"));
    }

    @Test
    public void removesTheTransponder() {
        openList().tap("Family car").settle(1000).tap("transponder_container").settle(1000);
        ((NumberPicker) driver.find("picker")).setValue(0);
        // Across these tests, picker value 0 means no transponder, 1 means 10000001 and 2 means
        // 10000002. Here 0 is confirmed through OK, submit and the positive button.
        driver.tap("OK").tap("submit_button").tap("positive_button").settle(1000);
        assertEquals("No Transponder", text("transponder_label"));
        // Removing the transponder is stored as an empty string, not null.
        assertEquals("", served("veh-1").getTransponder());
    }

    @Test
    public void addsAVehicleForAChosenAccountAndPlate() {
        openList().tap("add_vehicle_btn").settle(1500);
        // The banner is checked before any submit, so an error shown too early fails here.
        assertNull("no error before a submit", driver.find("error_banner"));
        // The account row is tapped by its number, and the next screen offers that account's
        // plates.
        driver.tap("200000993115").tap("submit_button").settle(1500);
        driver.tap("EFGH456").tap("submit_button");
        // OK accepts the picker's current value without setting it, before the nickname is typed.
        driver.tap("transponder_button").tap("OK").type("vehicle_nickname", "Second car").tap("submit_button").settle(2000);
        assertEquals(VehicleListActivity.class, driver.current().getClass());
        assertNotNull(driver.screen(), driver.find("Second car"));
    }

    @Test
    public void changesTheTransponder() {
        openList().tap("Family car").settle(1000).tap("transponder_container").settle(1000);
        ((NumberPicker) driver.find("picker")).setValue(2);
        // Unlike removal, changing needs a settle between submit and the confirming positive
        // button.
        driver.tap("OK").tap("submit_button").settle(1000).tap("positive_button").settle(1000);
        assertEquals("10000002", text("transponder_label"));
        assertEquals("10000002", served("veh-1").getTransponder());
    }

    @Test
    public void quickAddMovesATransponderFromAnotherVehicle() {
        // EFGH456 is listed as a plate without a vehicle, so tapping it opens a quick add for that
        // plate.
        openList().tap("EFGH456").settle(1000).tap("transponder_button");
        ((NumberPicker) driver.find("picker")).setValue(1);
        driver.tap("OK").type("vehicle_nickname", "Second car").tap("submit_button").settle(500);
        // Value 1 picks 10000001, which Family car already holds. PROCEED confirms moving it
        // before the final confirmation.
        driver.tap("PROCEED").settle(2000).tap("positive_button").settle(2000);
        // The refreshed vehicles may take longer on a loaded machine.
        for (int i = 0; i < 60 && PastTripsManager.INSTANCE.getVehicleForPlate("EFGH456:ON") == null; i++) {
            // The loop waits until the new vehicle for "EFGH456:ON" is held, for at most 60
            // rounds.
            driver.settle(250);
        }
        // After the move, Family car is left with an empty transponder and the new vehicle holds
        // 10000001.
        assertEquals("", PastTripsManager.INSTANCE.getVehicle("veh-1").getTransponder());
        assertEquals("10000001", PastTripsManager.INSTANCE.getVehicleForPlate("EFGH456:ON").getTransponder());
    }

    @Test
    public void vehiclePushOpensTheList() {
        Bundle data = new Bundle();
        data.putString("type", "new-vehicle");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "A vehicle was added to your account");
        // The service is created by Robolectric and onMessageReceived is called directly with a
        // RemoteMessage built from the bundle.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // get(0) takes the first notification posted, which this test expects to be the one from
        // the message.
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // getSavedIntent gives the Intent inside the notification's PendingIntent, which is then
        // launched as the tap would launch it.
        driver.launch(shadowOf(shown.contentIntent).getSavedIntent()).settle(2000);
        assertNotNull(driver.screen(), driver.find("Family car"));
    }
}
