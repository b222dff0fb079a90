/*
 * Holds the nested vehicle object inside UserVehicleGetResponse. Gson copies each of its seven
 * string keys into a field, and the getters and setters pass them through unchanged.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for the vehicle data.
 */
public class UserVehicleGetResponseVehicle 
{
	@SerializedName("ownership")
	private String ownership = null;
	
	/**
	 * transponder is a String here and in both vehicle request classes, so the value can be passed
	 * across without conversion.
	 */
	@SerializedName("transponder")
	private String transponder = null;
	
	@SerializedName("jurisdiction")
	private String jurisdiction = null;
	
	@SerializedName("plate")
	private String plate = null;
	
	@SerializedName("id")
	private String id = null;
	
	/**
	 * This response uses the key baccount, while VehiclePostRequest sends baccountId. A value must
	 * be copied between them by hand, and changing either annotation string changes the JSON the
	 * server sees.
	 */
	@SerializedName("baccount")
	private String baccount = null;
	
	@SerializedName("externalBaccountId")
	private String externalBaccountId = null;

	public String getBaccount() 
	{
		return baccount;
	}

	public String getExternalBaccountId()
	{
		return externalBaccountId;
	}

	public String getId() 
	{
		return id;
	}

	public String getJurisdiction()
	{
		return jurisdiction;
	}

	public String getOwnership() 
	{
		return ownership;
	}

	public String getPlate()
	{
		return plate;
	}

	public String getTransponder() 
	{
		return transponder;
	}

	public void setBaccount(String baccount) 
	{
		this.baccount = baccount;
	}

	public void setExternalBaccountId(String externalBaccountId) 
	{
		this.externalBaccountId = externalBaccountId;
	}

	public void setId(String id) 
	{
		this.id = id;
	}

	public void setJurisdiction(String jurisdiction)
	{
		this.jurisdiction = jurisdiction;
	}

	public void setOwnership(String ownership)
	{
		this.ownership = ownership;
	}

	public void setPlate(String plate)
	{
		this.plate = plate;
	}

	public void setTransponder(String transponder) 
	{
		this.transponder = transponder;
	}
}
