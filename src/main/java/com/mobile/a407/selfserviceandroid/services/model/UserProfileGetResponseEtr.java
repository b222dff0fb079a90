/*
 * Holds the nested etr object of the profile JSON. Gson copies its rewardsTier and rewardsProgram
 * strings into the two fields, and each stays null when the nested object lacks that key.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import com.google.gson.annotations.SerializedName;
/**
 * Container class for the ETR rewards data of the user profile response.
 */
public class UserProfileGetResponseEtr 
{
	@SerializedName("rewardsTier")
	private String rewardsTier = null;

	@SerializedName("rewardsProgram")
	private String rewardsProgram = null;

	public String getRewardsProgram() 
	{
		return rewardsProgram;
	}

	public String getRewardsTier()
	{
		return rewardsTier;
	}

	public void setRewardsProgram(String rewardsProgram) 
	{
		this.rewardsProgram = rewardsProgram;
	}

	public void setRewardsTier(String rewardsTier) 
	{
		this.rewardsTier = rewardsTier;
	}
}
