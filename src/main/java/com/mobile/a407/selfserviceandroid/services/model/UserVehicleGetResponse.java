/*
 * Gson decodes one vehicle entry here: the top-level keys such as nick_name, vehicle_color and
 * is_owner fill this object, and the nested vehicle object goes into
 * UserVehicleGetResponseVehicle. UserVehiclesResponse is a list of these.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for the vehicle response.
 */
public class UserVehicleGetResponse 
{
	@SerializedName("notification")
	private Boolean notification = null;

	@SerializedName("vehicle_color")
	private String vehicleColor = null;
	
	/**
	 * The flags are boxed, so null means the key was absent rather than false; unboxing a null
	 * into boolean throws NullPointerException.
	 */
	@SerializedName("is_owner")
	private Boolean isOwner = null;
	
	@SerializedName("nick_name")
	private String nickName = null;
	
	@SerializedName("vehicle")
	private UserVehicleGetResponseVehicle vehicle = null;

	public Boolean getIsOwner() 
	{
		return isOwner;
	}

	public String getNickName() 
	{
		return nickName;
	}

	public Boolean getNotification() 
	{
		return notification;
	}

	public UserVehicleGetResponseVehicle getVehicle()
	{
		return vehicle;
	}

	public String getVehicleColor() 
	{
		return vehicleColor;
	}

	public void setIsOwner(Boolean isOwner)
	{
		this.isOwner = isOwner;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setNotification(Boolean notification) 
	{
		this.notification = notification;
	}

	public void setVehicle(UserVehicleGetResponseVehicle vehicle) 
	{
		this.vehicle = vehicle;
	}

	public void setVehicleColor(String vehicleColor) 
	{
		this.vehicleColor = vehicleColor;
	}
}
