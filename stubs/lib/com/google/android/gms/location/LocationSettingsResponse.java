// Stand-in for Google Play services location (play-services-location, removed from the build):
// LocationSettingsResponse, the answer of a settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
