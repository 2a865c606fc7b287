/*
 * Groups daily, weekly and monthly limits; unlike the deposit and loss groups it carries no JSON
 * key annotations and does not extend JSONResponse.
 */
package com.dalvodex.mdjs.core.model.game;

public class EWalletLimits {

	private DailyLimit dailyLimits;
	private WeeklyLimit weeklyLimits;
	private MonthlyLimit monthlyLimits;

	/**
	 * Default utility class constructor
	 */
	public EWalletLimits() {
		// Each period starts as an empty limit, so the getters return non-null objects until a
		// setter replaces one.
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
