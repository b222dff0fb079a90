package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import unnamed.JsonName;

public class UserRoutesGetResponseItem 
{
	@JsonName("routeId")
	private String routeId = null;
	
	/**
	 * The location types belong to this response only. The post and patch requests declare their
	 * own start and destination classes, so values must be copied, not shared.
	 */
	@JsonName("startLocation")
	private UserRoutesGetResponseItemStartLocation startLocation = null;
	
	@JsonName("weekDays")
	private String weekDays = null;
	
	@JsonName("timeSlot")
	private String timeSlot = null;
	
	/**
	 * BigDecimal.equals also compares scale, so 5 and 5.0 are unequal. Compare entryId and exitId
	 * with compareTo.
	 */
	@JsonName("exitId")
	private BigDecimal exitId = null;

	@JsonName("destLocation")
	private UserRoutesGetResponseItemDestLocation destLocation = null;

	@JsonName("entryId")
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
