/*
 * Gson turns this object into a JSON route body. Callers set the start and destination locations,
 * the entryId and exitId numbers, and the weekDays and timeSlot strings. Unlike
 * UserRoutesGetResponseItem, it has no routeId key.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for add route request.
 */
public class UserRoutesPostRequest 
{
	@SerializedName("startLocation")
	private UserRoutesPostRequestStartLocation startLocation = null;
	
	@SerializedName("weekDays")
	private String weekDays = null;
	
	@SerializedName("timeSlot")
	private String timeSlot = null;
	
	/**
	 * entryId and exitId are BigDecimal, so Gson writes them as JSON numbers with their exact
	 * digits, not as strings. A null id leaves its key out under default Gson settings.
	 */
	@SerializedName("exitId")
	private BigDecimal exitId = null;

	@SerializedName("destLocation")
	private UserRoutesPostRequestDestLocation destLocation = null;

	@SerializedName("entryId")
	private BigDecimal entryId = null;

	public UserRoutesPostRequestDestLocation getDestLocation() 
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

	public UserRoutesPostRequestStartLocation getStartLocation() 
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

	public void setDestLocation(UserRoutesPostRequestDestLocation destLocation) 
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

	public void setStartLocation(UserRoutesPostRequestStartLocation startLocation) 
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
