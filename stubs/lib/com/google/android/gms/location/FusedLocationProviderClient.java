// Stand-in for Google Play services location (play-services-location, removed from the build):
// FusedLocationProviderClient, served by Android's own LocationManager (which Robolectric's shadow
// can set). Updates reach the PendingIntent with a LocationResult extra.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /** One listener for each PendingIntent: a new request for the same intent replaces the old one. */
    private static final Map<PendingIntent, LocationListener> LISTENERS = new HashMap<>();

    private final Context context;
    private final android.location.LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (android.location.LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    static String providerFor(android.location.LocationManager manager, LocationRequest request) {
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? android.location.LocationManager.GPS_PROVIDER : android.location.LocationManager.NETWORK_PROVIDER;
        return manager.getAllProviders().contains(provider) ? provider : android.location.LocationManager.PASSIVE_PROVIDER;
    }

    /** The newest of the providers' last known locations, or null when there is none. */
    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    @SuppressWarnings("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        LocationListener listener = location -> {
            Intent fillIn = new Intent();
            LocationResult.create(Collections.singletonList(location)).writeTo(fillIn);
            try {
                callbackIntent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                // The receiver is gone; later updates find it gone too.
            }
        };
        LocationListener previous = LISTENERS.put(callbackIntent, listener);
        if (previous != null) {
            manager.removeUpdates(previous);
        }
        try {
            manager.requestLocationUpdates(providerFor(manager, request), request.getInterval(),
                    request.getSmallestDisplacement(), listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
