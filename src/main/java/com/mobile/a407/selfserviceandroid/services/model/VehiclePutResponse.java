package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for a edit vehicle response data.
 */
public class VehiclePutResponse 
{
	/**
	 * Same shape as VehiclePostResponse, and likewise null unless set.
	 */
	@SerializedName("vehicleId")
	private String vehicleId = null;

	public String getVehicleId() 
	{
		return vehicleId;
	}

	public void setVehicleId(String vehicleId)
	{
		this.vehicleId = vehicleId;
	}
}
