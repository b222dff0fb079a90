package com.mobile.a407.selfserviceandroid.services.model;

import unnamed.JsonName;

/**
 * Container class for a add vehicle response data.
 */
public class VehiclePostResponse 
{
	/**
	 * The returned id is a String and stays null unless set.
	 */
	@JsonName("vehicleId")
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
