/*
 * Gson writes these six fields as a JSON object, with startLocation and destLocation as nested
 * objects. The keys are the same as in UserRoutesPostRequest, but the location types are separate
 * classes, so the two requests cannot share location objects.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class UserRoutesPatchRequest 
{
	/**
	 * Fields left null are omitted under Gson's default settings, which keeps unset route values
	 * out of the JSON body.
	 */
	@SerializedName("startLocation")
	private UserRoutesPatchRequestStartLocation startLocation = null;

	@SerializedName("weekDays")
	private String weekDays = null;

	@SerializedName("timeSlot")
	private String timeSlot = null;

	@SerializedName("exitId")
	private BigDecimal exitId = null;

	@SerializedName("destLocation")
	private UserRoutesPatchRequestDestLocation destLocation = null;

	@SerializedName("entryId")
	private BigDecimal entryId = null;

	public UserRoutesPatchRequestDestLocation getDestLocation() 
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

	public UserRoutesPatchRequestStartLocation getStartLocation() 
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

	public void setDestLocation(UserRoutesPatchRequestDestLocation destLocation) 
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

	public void setStartLocation(UserRoutesPatchRequestStartLocation startLocation) 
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
