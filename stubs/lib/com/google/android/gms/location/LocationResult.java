// Stand-in for Google Play services location (play-services-location, removed from the build):
// LocationResult, the locations an update delivers, carried in the PendingIntent's extras.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    static final String EXTRA = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(new ArrayList<>(locations)));
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA);
    }

    public static LocationResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        ArrayList<Location> locations = intent.getParcelableArrayListExtra(EXTRA);
        return locations == null ? null : create(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    /**
     * In this stub the extra holds a plain ArrayList of Location rather than a parcelled
     * LocationResult as Play services writes it, so extractResult reads only intents filled by
     * writeTo.
     */
    void writeTo(Intent intent) {
        intent.putParcelableArrayListExtra(EXTRA, new ArrayList<>(locations));
    }
}
