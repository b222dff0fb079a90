/*
 * One entry of the t_and_c array sent in UserProfilePutRequest. It has the same two keys as
 * UserProfileGetResponseTAndCItem, so values can be copied across field by field.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class UserProfilePutRequestTAndCItem 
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
