/*
 * Mutable record of one entry in a route's toll data list: three distances, start and end
 * Interchange objects, an optional maneuver point and a pair of path indexes, all assigned through
 * setters. Interchanges start as fresh instances, so their getters never return null, while the
 * maneuver point stays null until it is set.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RouteTollObject {
    public static final int $stable = 8;
    private double distance;
    private double distanceTo407;
    private double distanceToll;
    @NotNull
    private Interchange endInterchange = new Interchange();
    @Nullable
    private LatLng manueverPoint;
    /**
     * Both indexes start at -1, which no list position can equal, so an index that was never set
     * can be told apart from a real index 0.
     */
    private int pathCoordanatesEndIndex = -1;
    private int pathCoordinatesStartIndex = -1;
    @NotNull
    private Interchange startInterchange = new Interchange();

    public final double getDistance() {
        return this.distance;
    }

    public final double getDistanceTo407() {
        return this.distanceTo407;
    }

    public final double getDistanceToll() {
        return this.distanceToll;
    }

    @NotNull
    public final Interchange getEndInterchange() {
        return this.endInterchange;
    }

    @Nullable
    public final LatLng getManueverPoint() {
        return this.manueverPoint;
    }

    public final int getPathCoordanatesEndIndex() {
        return this.pathCoordanatesEndIndex;
    }

    public final int getPathCoordinatesStartIndex() {
        return this.pathCoordinatesStartIndex;
    }

    @NotNull
    public final Interchange getStartInterchange() {
        return this.startInterchange;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceTo407(double distanceTo407) {
        this.distanceTo407 = distanceTo407;
    }

    public final void setDistanceToll(double distanceToll) {
        this.distanceToll = distanceToll;
    }

    public final void setEndInterchange(@NotNull Interchange interchange) {
        Intrinsics.checkNotNullParameter(interchange, "<set-?>");
        this.endInterchange = interchange;
    }

    public final void setManueverPoint(@Nullable LatLng latLng) {
        // Passing null clears the point again; no other setter in this class accepts null.
        this.manueverPoint = latLng;
    }

    public final void setPathCoordanatesEndIndex(int pathCoordanatesEndIndex) {
        this.pathCoordanatesEndIndex = pathCoordanatesEndIndex;
    }

    public final void setPathCoordinatesStartIndex(int pathCoordinatesStartIndex) {
        this.pathCoordinatesStartIndex = pathCoordinatesStartIndex;
    }

    public final void setStartInterchange(@NotNull Interchange interchange) {
        Intrinsics.checkNotNullParameter(interchange, "<set-?>");
        this.startInterchange = interchange;
    }
}
