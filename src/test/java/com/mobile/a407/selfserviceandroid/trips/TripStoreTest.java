/*
 * Exercises ObjectBox's trip store directly: inserting, finding the newest update time per
 * vehicle, updating a tag and note or a whole trip, removing by vehicle, and loading what is left.
 */
package com.mobile.a407.selfserviceandroid.trips;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripStoreTest {

    /**
     * Sets only the fields these queries use; pkey holds the vehicle.
     */
    private static Trip trip(String vehicle, String skey, String transponder, long updateTs) {
        Trip trip = new Trip();
        trip.setPkey(vehicle);
        trip.setSkey(skey);
        trip.setTransponderId(transponder);
        trip.setUpdateTs(updateTs);
        return trip;
    }

    @Test
    public void storedTripsAnswerTheVehicleAndTripQueries() {
        ObjectBox store = ObjectBox.INSTANCE;
        store.insertTrips(Arrays.asList(trip("V1", "a", "T1", 5), trip("V1", "b", "T2", 9), trip("V2", "c", "T3", 7)));

        // V1's update times are 5 and 9, so 9; V2's 7 is ignored.
        assertEquals(9, store.getMaxUpdateTimestamp("V1"));

        store.updateTripTagAndNote("c", "Business", "met a client");
        store.updateTrips(Collections.singletonList(trip("V1", "a", "T1", 11)));
        // Removing V1 drops a and b, including the just-updated a, leaving only c with the tag and
        // note set above.
        store.removeTripsForVehicle("V1");
        List<Trip> left = store.loadTrips();
        assertEquals(1, left.size());
        assertEquals("Business", left.get(0).getTripTag());
        assertEquals("met a client", left.get(0).getTripNote());
    }
}
