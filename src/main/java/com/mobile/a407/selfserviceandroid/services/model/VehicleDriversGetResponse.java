package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

/**
 * Container class for the vehicle drivers response.
 */
public class VehicleDriversGetResponse extends ArrayList<VehicleDriversGetResponseItem>
{
}
