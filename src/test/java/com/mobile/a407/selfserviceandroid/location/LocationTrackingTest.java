/*
 * Checks that, once fine location is granted on the main screen, location fixes are posted to the
 * server, and that while posting fails they are kept in preferences in encrypted form. move feeds
 * a GPS fix through the shadow LocationManager, each one a minute later in elapsed time. onHighway
 * asks the device-status endpoint directly about given latitudes. The server started at the top is
 * stopped in finally, even if the test has already stopped it.
 */
package com.mobile.a407.selfserviceandroid.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.Cryptography;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.DeviceStatusGetResponse;
import com.mobile.a407.selfserviceandroid.settings.MainDrawerTest;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fix count for this test, incremented before use, so the fixes carry 1, 2, … minutes of
     * elapsed time.
     */
    private int minutes;

    private void move(ScreenDriver d, double lat) {
        d.settle(300); // the app's request for updates is made on the main looper
        Location at = new Location(android.location.LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(-79.5);
        at.setTime(System.currentTimeMillis());
        at.setElapsedRealtimeNanos(TimeUnit.MINUTES.toNanos(++minutes)); // an update a minute, as asked
        // Goes through the shadow LocationManager, then settles for 1500 so the app can handle and
        // post the fix.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
        d.settle(1500);
    }

    private List<Boolean> onHighway(ScreenDriver d, String... lats) {
        List<Boolean> answers = new ArrayList<>();
        for (String lat : lats) {
            // One request per latitude, with the longitude fixed at -79.5. Only successes add an
            // answer, so a failure shortens the list and the equality check catches it.
            AWSServicesManager.INSTANCE.getDeviceStatus(lat, "-79.5", new GenericApiListener<DeviceStatusGetResponse>() {
                public void onStart() { }
                public void onSuccess(DeviceStatusGetResponse status) { answers.add(status.getIsDeviceOnHighway()); }
                public void onFailure(String errorMessage) { }
                public void onCancelled() { }
                public void onFinish() { }
            });
            // Settles after each call before sending the next.
            d.settle(1000);
        }
        return answers;
    }

    @Test
    public void allowedLocationIsPostedAndKeptEncryptedWhilePostsFail() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            LocationManager.fusedLocationClient = LocationServices.getFusedLocationProviderClient(app); // this run's device
            ScreenDriver d = MainDrawerTest.main(new Intent());
            // The first permission the main screen asks for must be fine location.
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(d.current()).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            // The grant comes first, then the result callback with granted (0) for fine location.
            d.current().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
            move(d, 43.81);
            // The server's record for the user must hold the posted latitude.
            assertTrue(String.valueOf(server.user("user-1001").get("locations")).contains("43.81"));
            // 43.81 must read as on the highway and 45.5 as off it, in that order.
            assertEquals(List.of(true, false), onHighway(d, "43.81", "45.5"));
            server.stop();
            // With the server down, the post for 43.82 fails and the fix must be kept in
            // preferences.
            move(d, 43.82);
            String kept = app.getSharedPreferences("default_settings", 0).getString("stored_locations", "");
            // The stored string must not show the latitude in plain text, yet decrypting it with
            // the app's Cryptography must reveal it.
            assertFalse(kept, kept.contains("43.82"));
            assertTrue(Cryptography.getInstance(app).decryptData(kept).contains("43.82"));
        } finally {
            // Runs even after a failure, and stops a server the test may already have stopped.
            server.stop();
        }
    }
}
