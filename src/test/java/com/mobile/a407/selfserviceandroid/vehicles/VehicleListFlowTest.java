package com.mobile.a407.selfserviceandroid.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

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
import org.robolectric.annotation.Config;

import kotlin.Unit;
import standin.StandInServer;

/** The vehicle list and the add-vehicle chain for user-1001 (accounts 200000993115 and 200000987293). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VehicleListFlowTest {
    private StandInServer server;
    private final ScreenDriver driver = new ScreenDriver();

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        driver.launch(new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class)).settle(2000);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fetchVehicles() {
        PastTripsManager.INSTANCE.fetchVehicles(() -> Unit.INSTANCE, () -> Unit.INSTANCE);
        driver.settle(1500);
    }

    @Test
    public void listsVehiclesAndPlatesByAccountAndRemovesOne() {
        assertNotNull(driver.screen(), driver.find("Family car"));
        assertNotNull(driver.find("Work van"));
        assertNotNull("a plate of the first account not yet a vehicle", driver.find("EFGH456"));
        driver.tap("right_view").tap("yes_button").settle(1500);
        fetchVehicles();
        assertNull(PastTripsManager.INSTANCE.getVehicle("veh-2"));
    }

    @Test
    public void addsAVehicleForAChosenPlate() {
        driver.tap("add_vehicle_btn").settle(1500).tap("200000993115").tap("submit_button").settle(1500);
        driver.tap("EFGH456").tap("submit_button");
        driver.tap("transponder_button").tap("OK").type("vehicle_nickname", "Second car").tap("submit_button").settle(1500);
        fetchVehicles();
        assertEquals("Second car", PastTripsManager.INSTANCE.getVehicleForPlate("EFGH456:ON").getNickName());
    }
}
