/*
 * Keeps one process-wide store of Trip records, along with the queries used to read, replace and
 * delete them. init must run first: it opens the store with the application context, gets the Trip
 * box and builds five reusable queries into static fields. Each other method reads one of those
 * fields and throws an uninitialized-property exception if init has not run. The filtered queries
 * are shared, so each call binds its own pkey, skey or transponderId before running, and all of
 * these string comparisons ignore case.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.collections.ArraysKt;
import io.objectbox.Box;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ObjectBox {
    public static final ObjectBox INSTANCE = new ObjectBox();
    public static final int $stable;
    public static final int TRIP_OBJECT_BOX_CURRENT_VERSION = 3;
    private static BoxStore boxStore;
    private static Box<Trip> tripBox;
    /**
     * Unfiltered query over every trip, used both to load all trips and to delete them all.
     */
    private static Query<Trip> tripQuery;
    private static Query<Trip> tripQueryForRecentTransponders;
    private static Query<Trip> tripQueryForVehicle;
    private static Query<Trip> tripQueryToFind;
    private static Query<Trip> tripQueryToFindMaxUpdateTime;

    private ObjectBox() {
    }

    /**
     * Returns the updateTs of the first matching trip, which under the descending updateTs order
     * is the largest one; trips with updateTs 100 and 250 give 250. A vehicle with no trips gives
     * 0.
     */
    public final long getMaxUpdateTimestamp(String vehicleID) {
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Query<Trip> query = tripQueryToFindMaxUpdateTime;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQueryToFindMaxUpdateTime");
            query = null;
        }
        Trip trip = query.setParameter(Trip_.pkey, vehicleID).findFirst();
        if (trip != null) {
            return trip.getUpdateTs();
        }
        return 0;
    }

    /**
     * Works like getMaxUpdateTimestamp but is narrowed to one transponder on the vehicle; both
     * values must match, ignoring case, or the result is 0.
     */
    public final long getTransponderRecentTime(String vehicleID, String transponderID) {
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Intrinsics.checkNotNullParameter(transponderID, "transponderID");
        Query<Trip> query = tripQueryForRecentTransponders;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQueryForRecentTransponders");
            query = null;
        }
        Trip trip = query.setParameter(Trip_.pkey, vehicleID).setParameter(Trip_.transponderId, transponderID).findFirst();
        if (trip != null) {
            return trip.getUpdateTs();
        }
        return 0;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Using the application context keeps the store from holding a reference to a short-lived
        // context such as an activity.
        BoxStore store = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        Intrinsics.checkNotNullExpressionValue(store, "build(...)");
        boxStore = store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boxStore");
            store = null;
        }
        Box<Trip> storeBox = store.boxFor(Trip.class);
        Intrinsics.checkNotNullExpressionValue(storeBox, "boxFor(T::class.java)");
        tripBox = storeBox;
        Box<Trip> box = null;
        if (storeBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            storeBox = null;
        }
        Query allTripsQuery = storeBox.query().build();
        Intrinsics.checkNotNullExpressionValue(allTripsQuery, "build(...)");
        tripQuery = allTripsQuery;
        Box<Trip> maxUpdateBox = tripBox;
        if (maxUpdateBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            maxUpdateBox = null;
        }
        // Query parameters start empty and are set per call; results are newest updateTs first.
        Query maxUpdateTimeQuery = maxUpdateBox.query().equal(Trip_.pkey, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).order(Trip_.updateTs, 1).build();
        Intrinsics.checkNotNullExpressionValue(maxUpdateTimeQuery, "build(...)");
        tripQueryToFindMaxUpdateTime = maxUpdateTimeQuery;
        Box<Trip> vehicleBox = tripBox;
        if (vehicleBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            vehicleBox = null;
        }
        // Matches every trip of one vehicle; loadTranspondersForVehicle and removeTripsForVehicle
        // both share it.
        Query vehicleQuery = vehicleBox.query().equal(Trip_.pkey, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).build();
        Intrinsics.checkNotNullExpressionValue(vehicleQuery, "build(...)");
        tripQueryForVehicle = vehicleQuery;
        Box<Trip> findBox = tripBox;
        if (findBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            findBox = null;
        }
        // Finds trips by skey; it is used to edit a single trip and also to delete old copies in
        // updateTrips.
        Query findQuery = findBox.query().equal(Trip_.skey, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).build();
        Intrinsics.checkNotNullExpressionValue(findQuery, "build(...)");
        tripQueryToFind = findQuery;
        Box<Trip> recentBox = tripBox;
        if (recentBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
        } else {
            box = recentBox;
        }
        // Both conditions must hold, and results are ordered the same way as in the max-update
        // query.
        Query recentTranspondersQuery = box.query().equal(Trip_.pkey, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).equal(Trip_.transponderId, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).order(Trip_.updateTs, 1).build();
        Intrinsics.checkNotNullExpressionValue(recentTranspondersQuery, "build(...)");
        tripQueryForRecentTransponders = recentTranspondersQuery;
    }

    public final void insertTrips(List<Trip> trips) {
        Intrinsics.checkNotNullParameter(trips, "trips");
        Box<Trip> box = tripBox;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            box = null;
        }
        // Stores the whole list in one call; a trip that already has an id overwrites that record,
        // and any other trip gets a new id.
        box.put(trips);
    }

    public final List<String> loadTranspondersForVehicle(String vehicleID) {
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Query<Trip> query = tripQueryForVehicle;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQueryForVehicle");
            query = null;
        }
        // Projects the matching trips onto transponderId and drops duplicates, so a vehicle with
        // three trips on two transponders yields two strings.
        String[] transponderIds = query.setParameter(Trip_.pkey, vehicleID).property(Trip_.transponderId).distinct().findStrings();
        Intrinsics.checkNotNullExpressionValue(transponderIds, "findStrings(...)");
        return ArraysKt.toList(transponderIds);
    }

    public final List<Trip> loadTrips() {
        Query<Trip> query = tripQuery;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQuery");
            query = null;
        }
        // Returns every stored trip, or an empty list when the store is empty.
        List<Trip> trips = query.find();
        Intrinsics.checkNotNullExpressionValue(trips, "find(...)");
        return trips;
    }

    public final void removeAllTrips() {
        Query<Trip> query = tripQuery;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQuery");
            query = null;
        }
        // Deletes every trip, because tripQuery has no conditions.
        query.remove();
    }

    public final void removeTripsForVehicle(String vehicleID) {
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Query<Trip> query = tripQueryForVehicle;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQueryForVehicle");
            query = null;
        }
        // Deletes every trip whose pkey equals vehicleID, ignoring case.
        query.setParameter(Trip_.pkey, vehicleID).remove();
    }

    public final void updateTripTagAndNote(String tripID, String tag, String note) {
        Intrinsics.checkNotNullParameter(tripID, "tripID");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(note, "note");
        Query<Trip> query = tripQueryToFind;
        Box<Trip> box = null;
        if (query == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripQueryToFind");
            query = null;
        }
        // findUnique expects at most one trip per skey; when none matches, the method stores
        // nothing.
        Trip trip = query.setParameter(Trip_.skey, tripID).findUnique();
        if (trip != null) {
            trip.setTripTag(tag);
            trip.setTripNote(note);
            Box<Trip> currentBox = tripBox;
            if (currentBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tripBox");
            } else {
                box = currentBox;
            }
            // Writing back the loaded trip keeps its id, so the stored record is updated rather
            // than copied.
            box.put(trip);
        }
    }

    // Replaces stored trips that share an skey with the given ones, then stores the given trips.
    public final void updateTrips(List<Trip> trips) {
        Intrinsics.checkNotNullParameter(trips, "trips");
        // An empty list leaves the store untouched.
        if (!trips.isEmpty()) {
            for (Trip trip : trips) {
                Query<Trip> query = tripQueryToFind;
                if (query == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tripQueryToFind");
                    query = null;
                }
                // Deleting by skey first keeps an older copy, stored under another id, from
                // staying beside the new one. For incoming trips with skeys A and B, stored A and
                // B rows are removed first, then both trips are put.
                query.setParameter(Trip_.skey, trip.getSkey()).remove();
            }
            Box<Trip> box = tripBox;
            if (box == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tripBox");
                box = null;
            }
            box.put(trips);
        }
    }

    static {
        $stable = 8;
    }
}
