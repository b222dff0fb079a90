// Stand-in for the Places SDK (com.google.android.libraries.places, only unusable versions served):
// the place PlacesClient.fetchPlace found.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
