// Stand-in for the Places SDK (com.google.android.libraries.places, only unusable versions served):
// PlacesClient. Its places are the towns of the app's highway data (assets 407mapdata.json and
// 407locationtown.json), each placed at the mean of its interchanges; a query matches a town whose
// name contains it, ignoring case.
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlacesClient {
    private final Map<String, Place> places = new LinkedHashMap<>();

    public PlacesClient(Context context) {
        try {
            JSONObject dates = new JSONObject(asset(context, "407mapdata.json"));
            // Only the first top-level entry of the map-data file is read, and interchange ids
            // without a town name are skipped; if either asset fails to load or parse, the client
            // silently knows no places.
            JSONObject locations = dates.getJSONObject(dates.keys().next()).getJSONObject("locations");
            JSONObject towns = new JSONObject(asset(context, "407locationtown.json"));
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (Iterator<String> ids = locations.keys(); ids.hasNext(); ) {
                String id = ids.next();
                String town = towns.optString(id, "");
                if (town.isEmpty()) {
                    continue;
                }
                JSONObject location = locations.getJSONObject(id);
                double[] sum = sums.computeIfAbsent(town, t -> new double[3]);
                sum[0] += location.getDouble("lat");
                sum[1] += location.getDouble("lng");
                sum[2]++;
            }
            for (Map.Entry<String, double[]> town : sums.entrySet()) {
                double[] sum = town.getValue();
                // A town named Oak Ridge gets the id place-oak-ridge; with interchanges at
                // latitudes 43.8 and 43.9 it sits at 43.85.
                String placeId = "place-" + town.getKey().toLowerCase(Locale.ROOT).replace(' ', '-');
                places.put(placeId, new Place(placeId, town.getKey(), "ON, Canada", new LatLng(sum[0] / sum[2], sum[1] / sum[2])));
            }
        } catch (IOException | JSONException e) {
            // Without the highway data there is nothing to find.
        }
    }

    private static String asset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // Location bias, country and session token are ignored, unlike the Places SDK; a blank or
        // null query finds nothing, and only the first match in each name is marked.
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : places.values()) {
            int start = place.getName().toLowerCase(Locale.ROOT).indexOf(query);
            if (!query.isEmpty() && start >= 0) {
                predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(), start, start + query.length()));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        // The requested fields are ignored; a found place always comes with all four filled.
        Place place = places.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place " + request.getPlaceId())));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }
}
