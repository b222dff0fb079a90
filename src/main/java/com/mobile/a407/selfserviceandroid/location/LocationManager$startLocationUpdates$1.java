/*
 * Handles a successful location-settings check by building a broadcast PendingIntent aimed at
 * LocationBroadcastReceiver and registering it on LocationManager's shared fused client with its
 * shared request. The Object overload of invoke casts its argument and delegates to the typed one.
 * It reads LocationManager.fusedLocationClient and locationRequest directly, so init must have set
 * them before this runs.
 */
package com.mobile.a407.selfserviceandroid.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.gms.location.LocationSettingsResponse;
final class LocationManager$startLocationUpdates$1 extends Lambda implements Function1 {

    public final Activity activity;

    public LocationManager$startLocationUpdates$1(Activity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object value) {
        invoke((LocationSettingsResponse) value);
        return Unit.INSTANCE;
    }

    public final void invoke(LocationSettingsResponse settingsResponse) {
        int flags;
        // Status message only; it is not logged
        String tag = LocationManager.TAG;
        // The priority may already be balanced power accuracy if an earlier settings check failed
        // and the manager fell back to it.
        String message = "All location settings are satisfied:: " + LocationManager.locationRequest.getPriority();
        Intent intent = new Intent(this.activity, LocationBroadcastReceiver.class);

        intent.setAction("com.mobile.a407.selfserviceandroid.PROCESS_LOCATION_UPDATES");

        // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE from API 31: the location client fills the
        // locations into the intent, which an immutable one would drop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = 33554432;
        } else {
            flags = 0;
        }
        flags = 134217728 | flags;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity, 0, intent, flags);

        // Updates are delivered through the pending intent to LocationBroadcastReceiver, not to a
        // callback tied to this activity.
        LocationManager.fusedLocationClient.requestLocationUpdates(LocationManager.locationRequest, pendingIntent);
    }

}
