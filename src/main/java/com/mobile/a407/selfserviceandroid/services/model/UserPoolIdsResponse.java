/*
 * Gson reads the userPoolClientId and userPoolId keys into these two String fields. Either field
 * stays null if its key is absent, so callers must check both before using them.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for the user pool ids response.
 */
public class UserPoolIdsResponse 
{
	@SerializedName("userPoolClientId")
	private String userPoolClientId = null;
	
	@SerializedName("userPoolId")
	private String userPoolId = null;

	public String getUserPoolClientId() 
	{
		return userPoolClientId;
	}

	public String getUserPoolId()
	{
		return userPoolId;
	}

	public void setUserPoolClientId(String userPoolClientId)
	{
		this.userPoolClientId = userPoolClientId;
	}

	public void setUserPoolId(String userPoolId)
	{
		this.userPoolId = userPoolId;
	}
}
