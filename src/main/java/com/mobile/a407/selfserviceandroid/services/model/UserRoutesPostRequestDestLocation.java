/*
 * Body part of a routes post request: Gson serializes locationId and locationName for the Dest
 * location. Both stay null unless their setters run before sending.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class UserRoutesPostRequestDestLocation 
{
	@SerializedName("locationId")
	private String locationId = null;

	@SerializedName("locationName")
	private String locationName = null;

	public String getLocationId() 
	{
		return locationId;
	}

	public String getLocationName() 
	{
		return locationName;
	}

	public void setLocationId(String locationId) 
	{
		this.locationId = locationId;
	}

	public void setLocationName(String locationName) 
	{
		this.locationName = locationName;
	}
}
