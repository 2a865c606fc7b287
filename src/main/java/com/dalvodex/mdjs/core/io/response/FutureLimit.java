/*
 * Holds a limit value and the date it starts, mapped from LimitValue and StartDate; although it
 * extends JSONResponse, it has no response field or date.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;

public class FutureLimit extends JSONResponse {

	@SerializedName("LimitValue")
	private int		limitValue;
	@SerializedName("StartDate")
	private String	startDate;


	/**
	 * Sets zero and an empty start date instead of null, so JSON that lacks StartDate, read by
	 * Gson through this constructor, keeps the empty string.
	 */
	public FutureLimit() {
		limitValue = 0;
		startDate = "";
	}


	public FutureLimit(int limitValue, String startDate) {
		this.limitValue = limitValue;
		this.startDate = startDate;
	}


	public int getLimitValue() {
		return limitValue;
	}


	public void setLimitValue(int limitValue) {
		this.limitValue = limitValue;
	}


	public String getStartDate() {
		return startDate;
	}


	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
