package com.mobile.a407.selfserviceandroid.services.model;

import java.util.ArrayList;

/**
 * Container class for the user vehicles response.
 */
public class UserVehiclesResponse extends ArrayList<UserVehicleGetResponse>
{
}
