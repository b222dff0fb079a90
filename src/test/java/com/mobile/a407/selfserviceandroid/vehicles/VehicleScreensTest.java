package com.mobile.a407.selfserviceandroid.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import standin.StandInServer;

/** The vehicle screens against the stand-in server, for user-1001 (veh-1 "Family car", ABCD123, 10000001). */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {
    private StandInServer server;
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        fetchVehicles();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fetchVehicles() {
        PastTripsManager.INSTANCE.getVehicles().clear();
        PastTripsManager.INSTANCE.fetchVehicles(() -> Unit.INSTANCE, () -> Unit.INSTANCE);
        driver.settle(1500);
    }

    private void openDetails() {
        driver.launch(new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class).putExtra("vehicle_id", "veh-1"));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void detailsShowPlateNicknameAndTransponder() {
        openDetails();
        assertEquals("ABCD123", text("vehicle_plate"));
        assertEquals("Family car", text("vehicle_nickname"));
        assertEquals("10000001", text("transponder_label"));
    }

    @Test
    public void newNicknameIsSavedOnBack() {
        openDetails();
        driver.tap("nickname_container").type("vehicle_nickname", "Weekend car").back().settle(1000);
        assertEquals("Weekend car", text("vehicle_nickname"));
        fetchVehicles();
        assertEquals("Weekend car", PastTripsManager.INSTANCE.getVehicle("veh-1").getNickName());
    }

    @Test
    public void changedTransponderIsSavedAndShown() {
        openDetails();
        driver.tap("transponder_container").settle(1000).tap("transponder_button");
        NumberPicker picker = (NumberPicker) driver.find("picker");
        assertNotNull(driver.screen(), picker);
        picker.setValue(2);
        driver.tap("OK").tap("submit_button").settle(1000);
        driver.tap("positive_button").settle(500);
        assertEquals("10000002", text("transponder_label"));
        fetchVehicles();
        assertEquals("10000002", PastTripsManager.INSTANCE.getVehicle("veh-1").getTransponder());
    }
}
