/*
 * Gson data holder for a JSON object with the keys hits, last_update, threshold and enabled; each
 * key fills one private field, and a key missing from the JSON leaves its field null.
 */
package com.mobile.a407.selfserviceandroid.services.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
public class SurveysGetResponse 
{
	/**
	 * Numbers use BigDecimal so that large or fractional values parse without floating-point
	 * rounding. The annotation string, not the Java field name, sets the JSON key.
	 */
	@SerializedName("hits")
	private BigDecimal hits = null;
	
	@SerializedName("last_update")
	private BigDecimal lastUpdate = null;
	
	@SerializedName("threshold")
	private BigDecimal threshold = null;

	@SerializedName("enabled")
	private Boolean enabled = null;

	public Boolean getEnabled() 
	{
		return enabled;
	}

	public BigDecimal getHits() 
	{
		return hits;
	}

	public BigDecimal getLastUpdate() 
	{
		return lastUpdate;
	}

	public BigDecimal getThreshold() 
	{
		return threshold;
	}

	public void setEnabled(Boolean enabled) 
	{
		this.enabled = enabled;
	}

	public void setHits(BigDecimal hits) 
	{
		this.hits = hits;
	}

	public void setLastUpdate(BigDecimal lastUpdate)
	{
		this.lastUpdate = lastUpdate;
	}

	public void setThreshold(BigDecimal threshold)
	{
		this.threshold = threshold;
	}	
}
