/*
 * Element type of the UserRoutesGetResponse list: each JSON route object becomes one instance.
 * Gson decodes startLocation and destLocation into nested objects and keeps entryId and exitId as
 * BigDecimal numbers. The getters and setters pass values straight through, with no checks or
 * conversion.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class UserRoutesGetResponseItem 
{
	/**
	 * Only this class has routeId. UserRoutesPostRequest and UserRoutesPatchRequest carry the
	 * other six keys but not this one.
	 */
	@SerializedName("routeId")
	private String routeId = null;
	
	/**
	 * Each class has its own location types, so a route read here cannot be passed to a request
	 * without copying each location.
	 */
	@SerializedName("startLocation")
	private UserRoutesGetResponseItemStartLocation startLocation = null;
	
	@SerializedName("weekDays")
	private String weekDays = null;
	
	@SerializedName("timeSlot")
	private String timeSlot = null;
	
	@SerializedName("exitId")
	private BigDecimal exitId = null;

	@SerializedName("destLocation")
	private UserRoutesGetResponseItemDestLocation destLocation = null;

	@SerializedName("entryId")
	private BigDecimal entryId = null;

	public UserRoutesGetResponseItemDestLocation getDestLocation() 
	{
		return destLocation;
	}

	public BigDecimal getEntryId() 
	{
		return entryId;
	}

	public BigDecimal getExitId() 
	{
		return exitId;
	}

	public String getRouteId() 
	{
		return routeId;
	}

	public UserRoutesGetResponseItemStartLocation getStartLocation() 
	{
		return startLocation;
	}

	public String getTimeSlot() 
	{
		return timeSlot;
	}

	public String getWeekDays()
	{
		return weekDays;
	}

	public void setDestLocation(UserRoutesGetResponseItemDestLocation destLocation) 
	{
		this.destLocation = destLocation;
	}

	public void setEntryId(BigDecimal entryId) 
	{
		this.entryId = entryId;
	}

	public void setExitId(BigDecimal exitId) 
	{
		this.exitId = exitId;
	}

	public void setRouteId(String routeId) 
	{
		this.routeId = routeId;
	}

	public void setStartLocation(UserRoutesGetResponseItemStartLocation startLocation) 
	{
		this.startLocation = startLocation;
	}

	public void setTimeSlot(String timeSlot) 
	{
		this.timeSlot = timeSlot;
	}

	public void setWeekDays(String weekDays) 
	{
		this.weekDays = weekDays;
	}
}
