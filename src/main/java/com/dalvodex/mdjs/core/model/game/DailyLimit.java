/*
 * Holds one day's operator minimum and maximum, a current value and a pending FutureLimit, as a
 * JSONResponse subclass with plain accessors.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.FutureLimit;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class DailyLimit extends JSONResponse {
	
	private int operatorsMin, operatorsMax, currentValue;

	/**
	 * Gson reads this field from the JSON key "Future" rather than from the field name.
	 */
	@SerializedName("Future")
	private FutureLimit futureLimit;

	/**
	 * Default utility class constructor, provides default (empty) values
	 */
	public DailyLimit() {
		// operatorsMin and operatorsMax stay 0 here; Gson uses this no-arg constructor, so keys
		// absent from the JSON keep these defaults and futureLimit stays non-null.
		this.currentValue = 0;
		this.futureLimit = new FutureLimit();
	}

	public DailyLimit(int min, int max, int currentValue, FutureLimit futureLimit) {
		this.operatorsMin = min;
		this.operatorsMax = max;
		this.currentValue = currentValue;
		this.futureLimit = futureLimit;
	}

	public int getOperatorsMin() {
		return operatorsMin;
	}

	public void setOperatorsMin(int operatorsMin) {
		this.operatorsMin = operatorsMin;
	}

	public int getOperatorsMax() {
		return operatorsMax;
	}

	public void setOperatorsMax(int operatorsMax) {
		this.operatorsMax = operatorsMax;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
	}

	public FutureLimit getFutureLimit() {
		return futureLimit;
	}

	public void setFutureLimit(FutureLimit futureLimit) {
		this.futureLimit = futureLimit;
	}

}
