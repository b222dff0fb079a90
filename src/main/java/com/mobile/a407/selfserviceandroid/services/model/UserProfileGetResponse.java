/*
 * Gson maps a JSON profile object onto these fields. The nested etr object becomes a
 * UserProfileGetResponseEtr, and the t_and_c array becomes a list of
 * UserProfileGetResponseTAndCItem. Values are read through plain getters, and the setters let the
 * object also be built by hand.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for the user profile response.
 */
public class UserProfileGetResponse 
{
	/**
	 * The flags are boxed Boolean, so a missing key stays null and can be told apart from an
	 * explicit false; unboxing a null throws NullPointerException.
	 */
	@SerializedName("notify_incident")
	private Boolean notifyIncident = null;

	@SerializedName("etr")
	private UserProfileGetResponseEtr etr = null;
	
	@SerializedName("toll_calc_transponder")
	private Boolean tollCalcTransponder = null;
	
	@SerializedName("toll_calc_veh_type")
	private String tollCalcVehType = null;
	
	/**
	 * Gson builds this list from the t_and_c array. It is null when the key is absent and empty
	 * when the array is empty. The getter returns the field itself, so changes made through it
	 * show in this object.
	 */
	@SerializedName("t_and_c")
	private List<UserProfileGetResponseTAndCItem> tAndC = null;
	
	@SerializedName("notify_scheduled_event")
	private Boolean notifyScheduledEvent = null;

	@SerializedName("email")
	private String email = null;

	public String getEmail() 
	{
		return email;
	}

	public UserProfileGetResponseEtr getEtr() 
	{
		return etr;
	}

	public Boolean getNotifyIncident() 
	{
		return notifyIncident;
	}

	public Boolean getNotifyScheduledEvent() 
	{
		return notifyScheduledEvent;
	}

	public List<UserProfileGetResponseTAndCItem> getTAndC()
	{
		return tAndC;
	}

	public Boolean getTollCalcTransponder()
	{
		return tollCalcTransponder;
	}

	public String getTollCalcVehType() 
	{
		return tollCalcVehType;
	}

	public void setEmail(String email) 
	{
		this.email = email;
	}

	public void setEtr(UserProfileGetResponseEtr etr)
	{
		this.etr = etr;
	}

	public void setNotifyIncident(Boolean notifyIncident)
	{
		this.notifyIncident = notifyIncident;
	}

	public void setNotifyScheduledEvent(Boolean notifyScheduledEvent)
	{
		this.notifyScheduledEvent = notifyScheduledEvent;
	}

	public void setTAndC(List<UserProfileGetResponseTAndCItem> tAndC) 
	{
		this.tAndC = tAndC;
	}

	public void setTollCalcTransponder(Boolean tollCalcTransponder) 
	{
		this.tollCalcTransponder = tollCalcTransponder;
	}

	public void setTollCalcVehType(String tollCalcVehType)
	{
		this.tollCalcVehType = tollCalcVehType;
	}
}
