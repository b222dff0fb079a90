package com.mobile.a407.selfserviceandroid.services.model;

import unnamed.JsonName;

/**
 * Container class for an edit vehicle request data.
 */
public class VehiclePutRequest 
{
	/**
	 * Has no plate, jurisdiction or baccountId field, so an edit built from this class cannot
	 * carry those values. Only these four fields exist.
	 */
	@JsonName("notification")
	private Boolean notification = null;
	
	@JsonName("vehicle_color")
	private String vehicleColor = null;
	
	@JsonName("transponder")
	private String transponder = null;	
	
	@JsonName("nick_name")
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
