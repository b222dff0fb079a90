package com.mobile.a407.selfserviceandroid.services.model;

import unnamed.JsonName;

/**
 * Container class for the ETR rewards data of the user profile response.
 */
public class UserProfileGetResponseEtr 
{
	/**
	 * Keys here are camelCase while the enclosing profile response uses snake_case. Copy each
	 * annotation string exactly.
	 */
	@JsonName("rewardsTier")
	private String rewardsTier = null;

	@JsonName("rewardsProgram")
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
