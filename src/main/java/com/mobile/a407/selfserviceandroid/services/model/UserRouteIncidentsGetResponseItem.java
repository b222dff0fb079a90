/*
 * Element type of the UserRouteIncidentsGetResponse list. Gson decodes each object in the JSON
 * array into one instance, filling the four String keys and the numeric createDt.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class UserRouteIncidentsGetResponseItem 
{
	@SerializedName("eventId")
	private String eventId = null;
	
	@SerializedName("subtype")
	private String subtype = null;
	
	@SerializedName("type")
	private String type = null;
	
	/**
	 * BigDecimal keeps the exact digits of createDt, and converting it to a primitive type may
	 * lose some of them. A missing key leaves the field null.
	 */
	@SerializedName("createDt")
	private BigDecimal createDt = null;
	
	@SerializedName("direction")
	private String direction = null;

	public BigDecimal getCreateDt() 
	{
		return createDt;
	}

	public String getDirection() 
	{
		return direction;
	}

	public String getEventId() 
	{
		return eventId;
	}

	public String getSubtype() 
	{
		return subtype;
	}

	public String getType() 
	{
		return type;
	}

	public void setCreateDt(BigDecimal createDt) 
	{
		this.createDt = createDt;
	}

	public void setDirection(String direction) 
	{
		this.direction = direction;
	}

	public void setEventId(String eventId) 
	{
		this.eventId = eventId;
	}

	public void setSubtype(String subtype) 
	{
		this.subtype = subtype;
	}

	public void setType(String type) 
	{
		this.type = type;
	}
}
