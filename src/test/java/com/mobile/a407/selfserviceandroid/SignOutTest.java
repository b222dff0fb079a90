package com.mobile.a407.selfserviceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.onboarding.intro_page.IntroPageActivity;
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignUpSignInActivity;
import com.mobile.a407.selfserviceandroid.settings.MainDrawerTest;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;
import com.mobile.a407.selfserviceandroid.trips.ObjectBox;
import com.mobile.a407.selfserviceandroid.trips.Trip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import standin.StandInServer;

/**
 * Sign-out and session expiry, from the main screen. Signing out leaves process-wide objects (the
 * auth provider) bound to a signed-out app, and clears the trip store, whose native library loads in
 * one sandbox a JVM: so pom.xml runs this class in a JVM of its own, and both jobs in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** A registered device and a stored trip, as a signed-in user has them. */
    private void deviceAndTrip() {
        DataModelManager.INSTANCE.saveDeviceArn("arn:stand-in:endpoint/d1");
        Trip trip = new Trip();
        trip.setPkey("V1");
        trip.setSkey("t1");
        ObjectBox.INSTANCE.insertTrips(Collections.singletonList(trip));
    }

    /** Sign-out wipes 407_prefs, so the splash and intro show again on the way to sign-in. */
    private void signedOut(ScreenDriver d) {
        until(d, IntroPageActivity.class);
        d.tap("skip_button");
        until(d, SignUpSignInActivity.class);
        assertEquals("", DataModelManager.INSTANCE.loadDeviceArn());
        assertTrue(ObjectBox.INSTANCE.loadTrips().isEmpty());
        assertTrue(app.getSharedPreferences("com.auth0.authentication.storage", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    private static void until(ScreenDriver d, Class<?> screen) {
        for (int i = 0; i < 50 && d.current().getClass() != screen; i++) {
            d.settle(200);
        }
        assertEquals(d.screen(), screen, d.current().getClass());
    }

    /** One app throughout: a sign-out leaves the process's auth objects bound to the app it ran in. */
    @Test
    public void logOutAndAnExpiredSessionBothSignOut() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        JsonArray devices = new JsonArray();
        devices.add(JsonParser.parseString("{\"deviceArn\": \"arn:stand-in:endpoint/d1\"}"));
        server.user("user-1001").add("devices", devices);
        deviceAndTrip();
        ScreenDriver d = MainDrawerTest.main(new Intent());
        d.drawer("Log out");
        signedOut(d);
        assertEquals(0, devices.size());
        assertFalse(app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).contains("trip_note_guide_shown"));

        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("trip_note_guide_shown", true).commit();
        d.tap("start_button");
        until(d, MainActivity.class);
        d.settle(2000);
        deviceAndTrip();
        Path data = Files.createTempFile("server-data", ".json");
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA).replace("\"users\": [", "\"status\": 401, \"users\": ["));
        server.stop();
        server = Served.start(new StandInServer(data));
        d.drawer("Vehicles");
        signedOut(d);
    }
}
