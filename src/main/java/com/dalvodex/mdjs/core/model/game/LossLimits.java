/*
 * Groups daily, weekly and monthly loss limits, which Gson reads from the JSON keys "Day", "Week"
 * and "Month".
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class LossLimits extends JSONResponse {

	@SerializedName("Day")
	private DailyLimit dailyLimits;
	
	@SerializedName("Week")
	private WeeklyLimit weeklyLimits;
	
	@SerializedName("Month")
	private MonthlyLimit monthlyLimits;

	/**
	 * Default utility class constructor
	 */
	public LossLimits() {
		// Fresh empty limits keep the getters non-null when the JSON omits a period; an explicit
		// setter can still store null.
		this.dailyLimits = new DailyLimit();
		this.weeklyLimits = new WeeklyLimit();
		this.monthlyLimits = new MonthlyLimit();
	}
	
	public DailyLimit getDailyLimits() {
		return dailyLimits;
	}

	public void setDailyLimits(DailyLimit dailyLimits) {
		this.dailyLimits = dailyLimits;
	}

	public WeeklyLimit getWeeklyLimits() {
		return weeklyLimits;
	}

	public void setWeeklyLimits(WeeklyLimit weeklyLimits) {
		this.weeklyLimits = weeklyLimits;
	}

	public MonthlyLimit getMonthlyLimits() {
		return monthlyLimits;
	}

	public void setMonthlyLimits(MonthlyLimit monthlyLimits) {
		this.monthlyLimits = monthlyLimits;
	}
	
}
