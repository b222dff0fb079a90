/*
 * A named ArrayList of MaintVehiclesGetResponseItem; it adds no members of its own.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

public class MaintVehiclesGetResponse extends ArrayList<MaintVehiclesGetResponseItem> {

}
