/*
 * Gson writes this object as one JSON body. Callers set plate, jurisdiction, transponder,
 * nick_name, vehicle_color, notification, baccountId and recaptcha_code through the setters first.
 * VehiclePutRequest carries only four of these keys: notification, vehicle_color, transponder and
 * nick_name.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for a add vehicle request data.
 */
public class VehiclePostRequest 
{
	/**
	 * notification is a boxed Boolean. Leaving it null drops the key from the JSON under default
	 * Gson settings instead of sending false.
	 */
	@SerializedName("notification")
	private Boolean notification = null;

	@SerializedName("baccountId")
	private String baccountId = null;
	
	@SerializedName("vehicle_color")
	private String vehicleColor = null;
	
	@SerializedName("transponder")
	private String transponder = null;	
	
	@SerializedName("nick_name")
	private String nickName = null;
	
	@SerializedName("jurisdiction")
	private String jurisdiction = null;
	
	@SerializedName("plate")
	private String plate = null;
	
	/**
	 * recaptcha_code is passed through exactly as set; this class neither produces nor checks it.
	 */
	@SerializedName("recaptcha_code")
	private String recaptchaCode = null;

	public String getBaccountId() 
	{
		return baccountId;
	}

	public String getJurisdiction() 
	{
		return jurisdiction;
	}

	public String getNickName() 
	{
		return nickName;
	}

	public Boolean getNotification() 
	{
		return notification;
	}

	public String getPlate() 
	{
		return plate;
	}

	public String getRecaptchaCode() 
	{
		return recaptchaCode;
	}

	public String getTransponder() 
	{
		return transponder;
	}

	public String getVehicleColor()
	{
		return vehicleColor;
	}
	
	public void setBaccountId(String baccountId) 
	{
		this.baccountId = baccountId;
	}

	public void setJurisdiction(String jurisdiction)
	{
		this.jurisdiction = jurisdiction;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setNotification(Boolean notification)
	{
		this.notification = notification;
	}

	public void setPlate(String plate) 
	{
		this.plate = plate;
	}

	public void setRecaptchaCode(String recaptchaCode)
	{
		this.recaptchaCode = recaptchaCode;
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
