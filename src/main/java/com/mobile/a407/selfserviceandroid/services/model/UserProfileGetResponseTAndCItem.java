/*
 * One element of the t_and_c array in the profile JSON. Gson fills version as a String and
 * accepted_dt as a BigDecimal, so the number keeps its exact digits.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class UserProfileGetResponseTAndCItem 
{
	@SerializedName("version")
	private String version = null;

	@SerializedName("accepted_dt")
	private BigDecimal acceptedDt = null;

	public BigDecimal getAcceptedDt() 
	{
		return acceptedDt;
	}

	public String getVersion() 
	{
		return version;
	}

	public void setAcceptedDt(BigDecimal acceptedDt) 
	{
		this.acceptedDt = acceptedDt;
	}

	public void setVersion(String version) 
	{
		this.version = version;
	}
}
