/*
 * Converts vehicles between the app's Vehicle model and the service's request and response types.
 * One method copies the editable fields of a Vehicle into an update request. The other walks a
 * list response, builds one Vehicle per non-null entry with defaults for missing values, and
 * returns the list ordered by account. The single shared instance holds no state, so both methods
 * can be called in any order.
 */
package com.mobile.a407.selfserviceandroid.dto;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.services.model.UserVehicleGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserVehiclesResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
/**
 * Data modeler class to convert between serialized/API response model classes
 * and app semantic model classes
 */
@StabilityInferred(parameters = 1)
public final class VehicleDataModeler {
    public static final int $stable = 0;
    public static final VehicleDataModeler INSTANCE = new VehicleDataModeler();

    private VehicleDataModeler() {
    }

    /**
     * Create a request resource for updating a vehicle
     */
    public final VehiclePutRequest createVehiclePutRequest(Vehicle vehicle) {
        // Only nickname, color, transponder and notification go into the request; plate,
        // jurisdiction, id and the account fields are not sent.
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        VehiclePutRequest putRequest = new VehiclePutRequest();
        putRequest.setNickName(vehicle.getNickName());
        putRequest.setVehicleColor(vehicle.getVehicleColor());
        putRequest.setTransponder(vehicle.getTransponder());
        putRequest.setNotification(vehicle.getNotification());

        return putRequest;
    }

    /**
     * Generate customer's managed vehicles from User-Vehicle get response
     *
     * @param vehiclesResponse User-Vehicle get response
     * @return List of customer managed vehicles
     */
    public final List<Vehicle> generateVehicles(UserVehiclesResponse vehiclesResponse) {
        Intrinsics.checkNotNullParameter(vehiclesResponse, "vehiclesResponse");
        List<Vehicle> vehicles = new ArrayList<>();

        // The response is iterated directly as a sequence of per-vehicle entries.
        for (UserVehicleGetResponse vehicleGetResponse : vehiclesResponse) {
            // Null entries are skipped, so the result can be shorter than the response.
            if (vehicleGetResponse == null) {
                continue;
            }
            Vehicle vehicle = new Vehicle();
            // A missing notification flag becomes false rather than staying null.
            vehicle.setNotification(
                    vehicleGetResponse.getNotification() == null ? false : vehicleGetResponse.getNotification());
            vehicle.setVehicleColor(vehicleGetResponse.getVehicleColor());
            vehicle.setNickName(vehicleGetResponse.getNickName());
            // Without the nested vehicle object, the result carries only notification, color and
            // nickname, and the other fields keep whatever Vehicle starts with.
            if (vehicleGetResponse.getVehicle() != null) {
                vehicle.setTransponder(vehicleGetResponse.getVehicle().getTransponder());
                vehicle.setJurisdiction(vehicleGetResponse.getVehicle().getJurisdiction());
                vehicle.setPlate(vehicleGetResponse.getVehicle().getPlate());
                vehicle.setId(vehicleGetResponse.getVehicle().getId());
                // Missing account values become empty strings, so entries with a nested vehicle
                // sort on a non-null key.
                vehicle.setBaccount(vehicleGetResponse.getVehicle().getBaccount() == null ? "" : vehicleGetResponse.getVehicle().getBaccount());
                vehicle.setExternalBaccountId(vehicleGetResponse.getVehicle().getExternalBaccountId() == null ? "" : vehicleGetResponse.getVehicle().getExternalBaccountId());
            }

            vehicles.add(vehicle);
        }
        if (vehicles.size() > 1) {
            // Ascending by account string, where compareValues puts null before any string. For
            // example, accounts "B2", "" and "A1" come out as "", "A1", "B2", and List.sort keeps
            // ties in their original order.
            vehicles.sort((Vehicle v1, Vehicle v2) -> ComparisonsKt.compareValues(v1.getBaccount(), v2.getBaccount()));
        }
        return vehicles;
    }
}
