// Stand-in for Google Play services location (play-services-location, removed from the build):
// SettingsClient. The settings are satisfied when the device's location is on and a provider fit
// for every request's priority is enabled; otherwise the check fails as RESOLUTION_REQUIRED.
package com.google.android.gms.location;

import android.content.Context;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean satisfied = LocationManagerCompat.isLocationEnabled(manager);
        for (LocationRequest each : request.requests) {
            satisfied &= manager.isProviderEnabled(FusedLocationProviderClient.providerFor(manager, each));
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off")));
    }
}
