/*
 * Mutable record of one route: endpoints, path points, distances and durations, toll entries,
 * traffic incident data and a flag, all filled in through setters after construction. Collections
 * start as empty mutable lists or an insertion-ordered map, and getters hand back those same
 * instances, so callers can change a route's contents in place. isSameRoute is the only logic; it
 * compares two routes by their path point lists alone and ignores every other field.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RouteObject {
    public static final int $stable = 8;
    @NotNull
    private LatLng destLocation = new LatLng(0.0d, 0.0d);
    @NotNull
    private List<String> directionInstructions = new ArrayList<>();
    /**
     * Distances and durations are stored exactly as given; this class does no unit conversion and
     * no consistency check between them.
     */
    private double distance;
    private double distanceWalkedRoute;
    private double duration;
    private double durationInTraffic;
    private double durationToll;
    @NotNull
    private String id = "";
    @NotNull
    private List<LatLng> pathCoordinates = new ArrayList<>();
    @NotNull
    private String routeDescription = "";
    @NotNull
    private LatLng startLocation = new LatLng(0.0d, 0.0d);
    @NotNull
    private List<RouteTollObject> tollData = new ArrayList<>();
    @NotNull
    private List<Map<String, Object>> trafficIncidents = new ArrayList<>();
    @NotNull
    private List<Object> trafficIncidents407 = new ArrayList<>();
    /**
     * LinkedHashMap keeps keys in the order they were put, so iterating this map follows insertion
     * order.
     */
    @NotNull
    private Map<String, Double> trafficIncidents407Distances = new LinkedHashMap<>();
    private boolean uses407;

    @NotNull
    public final LatLng getDestLocation() {
        return this.destLocation;
    }

    @NotNull
    public final List<String> getDirectionInstructions() {
        return this.directionInstructions;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final double getDistanceWalkedRoute() {
        return this.distanceWalkedRoute;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final double getDurationInTraffic() {
        return this.durationInTraffic;
    }

    public final double getDurationToll() {
        return this.durationToll;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final List<LatLng> getPathCoordinates() {
        return this.pathCoordinates;
    }

    @NotNull
    public final String getRouteDescription() {
        return this.routeDescription;
    }

    @NotNull
    public final LatLng getStartLocation() {
        return this.startLocation;
    }

    @NotNull
    public final List<RouteTollObject> getTollData() {
        // Returns the live list, so adding to it changes this route without any call to the
        // setter.
        return this.tollData;
    }

    @NotNull
    public final List<Map<String, Object>> getTrafficIncidents() {
        return this.trafficIncidents;
    }

    @NotNull
    public final List<Object> getTrafficIncidents407() {
        return this.trafficIncidents407;
    }

    @NotNull
    public final Map<String, Double> getTrafficIncidents407Distances() {
        return this.trafficIncidents407Distances;
    }

    public final boolean getUses407() {
        return this.uses407;
    }

    // Two routes count as the same when more than 98% of their path points match position by position.
    public final boolean isSameRoute(@NotNull RouteObject routeObject) {
        Intrinsics.checkNotNullParameter(routeObject, "routeObject");
        // Only indexes that both lists share are compared; extra points on the longer path count
        // as mismatches through the larger divisor below.
        int minSize = Math.min(routeObject.pathCoordinates.size(), this.pathCoordinates.size());
        int matches = 0;
        for (int index = 0; index < minSize; index++) {
            // Points match only when equals holds for the two LatLng values at the same index, so
            // a route shifted by a single point scores near zero even if its shape is identical.
            if (Intrinsics.areEqual(routeObject.pathCoordinates.get(index), this.pathCoordinates.get(index))) {
                matches++;
            }
        }
        // Example: with 100 and 101 points and 100 matches, 100/101 is about 0.990, so the result
        // is true; 98 matches out of 100 gives exactly 0.98, which is not greater, so false. If
        // both lists are empty, 0.0/0 is NaN and the comparison returns false; if only one list is
        // empty, the ratio is 0.
        return ((double) matches) / Math.max(routeObject.pathCoordinates.size(), this.pathCoordinates.size()) > 0.98d;
    }

    public final void setDestLocation(@NotNull LatLng destLocation) {
        Intrinsics.checkNotNullParameter(destLocation, "<set-?>");
        this.destLocation = destLocation;
    }

    public final void setDirectionInstructions(@NotNull List<String> directionInstructions) {
        Intrinsics.checkNotNullParameter(directionInstructions, "<set-?>");
        this.directionInstructions = directionInstructions;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceWalkedRoute(double distanceWalkedRoute) {
        this.distanceWalkedRoute = distanceWalkedRoute;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setDurationInTraffic(double durationInTraffic) {
        this.durationInTraffic = durationInTraffic;
    }

    public final void setDurationToll(double durationToll) {
        this.durationToll = durationToll;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPathCoordinates(@NotNull List<LatLng> pathCoordinates) {
        Intrinsics.checkNotNullParameter(pathCoordinates, "<set-?>");
        // Stores the given list itself, so later changes by the caller show up in this route and
        // in isSameRoute.
        this.pathCoordinates = pathCoordinates;
    }

    public final void setRouteDescription(@NotNull String routeDescription) {
        Intrinsics.checkNotNullParameter(routeDescription, "<set-?>");
        this.routeDescription = routeDescription;
    }

    public final void setStartLocation(@NotNull LatLng startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public final void setTollData(@NotNull List<RouteTollObject> tollData) {
        Intrinsics.checkNotNullParameter(tollData, "<set-?>");
        this.tollData = tollData;
    }

    public final void setTrafficIncidents(@NotNull List<Map<String, Object>> trafficIncidents) {
        Intrinsics.checkNotNullParameter(trafficIncidents, "<set-?>");
        this.trafficIncidents = trafficIncidents;
    }

    public final void setTrafficIncidents407(@NotNull List<Object> trafficIncidents407) {
        Intrinsics.checkNotNullParameter(trafficIncidents407, "<set-?>");
        this.trafficIncidents407 = trafficIncidents407;
    }

    public final void setTrafficIncidents407Distances(@NotNull Map<String, Double> trafficIncidents407Distances) {
        Intrinsics.checkNotNullParameter(trafficIncidents407Distances, "<set-?>");
        this.trafficIncidents407Distances = trafficIncidents407Distances;
    }

    public final void setUses407(boolean uses407) {
        this.uses407 = uses407;
    }
}
