/*
 * Holds four of the keys of VehiclePostRequest: notification, vehicle_color, transponder and
 * nick_name. Plate, jurisdiction, baccountId and recaptcha_code have no field here, so Gson never
 * writes them from this class.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for an edit vehicle request data.
 */
public class VehiclePutRequest 
{
	/**
	 * Unset fields stay null and are omitted from the JSON under default Gson settings.
	 */
	@SerializedName("notification")
	private Boolean notification = null;
	
	@SerializedName("vehicle_color")
	private String vehicleColor = null;
	
	@SerializedName("transponder")
	private String transponder = null;	
	
	@SerializedName("nick_name")
	private String nickName = null;

	public String getNickName() 
	{
		return nickName;
	}

	public Boolean getNotification() 
	{
		return notification;
	}

	public String getTransponder()
	{
		return transponder;
	}

	public String getVehicleColor()
	{
		return vehicleColor;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setNotification(Boolean notification) 
	{
		this.notification = notification;
	}

	public void setTransponder(String transponder) 
	{
		this.transponder = transponder;
	}

	public void setVehicleColor(String vehicleColor) 
	{
		this.vehicleColor = vehicleColor;
	}
}
