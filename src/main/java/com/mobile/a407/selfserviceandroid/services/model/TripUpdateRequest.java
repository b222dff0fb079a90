/*
 * Two-field body that Gson writes as a JSON object with the keys trip_tag and trip_note. Callers
 * call the setters before handing the object to Gson.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
public class TripUpdateRequest 
{
	@SerializedName("trip_tag")
	private String tripTag = null;

	@SerializedName("trip_note")
	private String tripNote = null;

	public String getTripNote() 
	{
		return tripNote;
	}

	public String getTripTag() 
	{
		return tripTag;
	}

	public void setTripNote(String tripNote) 
	{
		this.tripNote = tripNote;
	}

	public void setTripTag(String tripTag) 
	{
		this.tripTag = tripTag;
	}
}
