package com.mobile.a407.selfserviceandroid.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import unnamed.LambdaBase;
import unnamed.ValueCallback;
import unnamed.kh1;
import unnamed.pb0;

final class LocationManager$startLocationUpdates$1 extends LambdaBase implements ValueCallback {

    public final Activity activity;

    public LocationManager$startLocationUpdates$1(Activity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object value) {
        invoke((pb0) value);
        return kh1.a;
    }

    /**
     * This runs only after the location settings check succeeds.
     */
    public final void invoke(pb0 settingsResponse) {
        int flags;
        // Status message only; it is not logged
        String tag = LocationManager.TAG;
        // The priority is read from the shared request, so after the fallback it shows balanced
        // accuracy.
        String message = "All location settings are satisfied:: " + LocationManager.locationRequest.getPriority();
        Intent intent = new Intent(this.activity, LocationBroadcastReceiver.class);

        intent.setAction("com.mobile.a407.selfserviceandroid.PROCESS_LOCATION_UPDATES");

        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 31
        if (Build.VERSION.SDK_INT >= 31) {
            flags = 67108864;
        } else {
            flags = 0;
        }
        flags = 134217728 | flags;
        // The fixed action and request code 0 make every call build an equal PendingIntent.
        // FLAG_UPDATE_CURRENT then reuses the existing one instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity, 0, intent, flags);

        LocationManager.fusedLocationClient.requestLocationUpdates(LocationManager.locationRequest, pendingIntent);
    }

}
