package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for a add vehicle response data.
 */
public class VehiclePostResponse 
{
	/**
	 * The returned id is a String and stays null unless set.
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
