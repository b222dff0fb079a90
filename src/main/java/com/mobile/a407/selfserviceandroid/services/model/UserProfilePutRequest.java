/*
 * Gson turns this object into a JSON profile body: callers create it, call the setters for the
 * values to send, then serialize it. It repeats the flags, toll calculation fields, email and
 * t_and_c list of UserProfileGetResponse, and adds appVersion, osName, osVersion, lname and
 * location_report. The list holds UserProfilePutRequestTAndCItem, not the response item type, so
 * profile data read from a response must be copied element by element.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for user profile data.
 */
public class UserProfilePutRequest 
{
	/**
	 * Every field starts null. Under Gson's default settings null fields are left out of the JSON,
	 * so only the values that were set are sent.
	 */
	@SerializedName("notify_incident")
	private Boolean notifyIncident = null;
	
	@SerializedName("toll_calc_transponder")
	private Boolean tollCalcTransponder = null;
	
	/**
	 * The keys mix camelCase and snake_case. Each annotation string must match the server's key
	 * exactly, whatever the Java field is called.
	 */
	@SerializedName("appVersion")
	private String appVersion = null;

	@SerializedName("lname")
	private String lname = null;
	
	@SerializedName("toll_calc_veh_type")
	private String tollCalcVehType = null;	
	
	@SerializedName("osVersion")
	private String osVersion = null;
	
	@SerializedName("t_and_c")
	private List<UserProfilePutRequestTAndCItem> tAndC = null;
	
	@SerializedName("osName")
	private String osName = null;
	
	@SerializedName("notify_scheduled_event")
	private Boolean notifyScheduledEvent = null;
	
	@SerializedName("location_report")
	private String locationReport = null;
	
	@SerializedName("email")
	private String email = null;
	
	public String getAppVersion() 
	{
		return appVersion;
	}

	public String getEmail()
	{
		return email;
	}

	public String getLname() 
	{
		return lname;
	}

	public String getLocationReport() 
	{
		return locationReport;
	}

	public Boolean getNotifyIncident() 
	{
		return notifyIncident;
	}

	public Boolean getNotifyScheduledEvent() 
	{
		return notifyScheduledEvent;
	}

	public String getOsName()
	{
		return osName;
	}

	public String getOsVersion() 
	{
		return osVersion;
	}

	public List<UserProfilePutRequestTAndCItem> getTAndC()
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

	public void setAppVersion(String appVersion) 
	{
		this.appVersion = appVersion;
	}

	public void setEmail(String email) 
	{
		this.email = email;
	}

	public void setLname(String lname) 
	{
		this.lname = lname;
	}

	public void setLocationReport(String locationReport) 
	{
		this.locationReport = locationReport;
	}

	public void setNotifyIncident(Boolean notifyIncident) 
	{
		this.notifyIncident = notifyIncident;
	}

	public void setNotifyScheduledEvent(Boolean notifyScheduledEvent)
	{
		this.notifyScheduledEvent = notifyScheduledEvent;
	}

	public void setOsName(String osName)
	{
		this.osName = osName;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}

	public void setTAndC(List<UserProfilePutRequestTAndCItem> tAndC) 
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
