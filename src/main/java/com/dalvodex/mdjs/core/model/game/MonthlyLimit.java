/*
 * Holds a monthly limit: an operators minimum and maximum, a current value, and a future limit.
 * All of them have plain accessors, and nothing checks that the current value lies within the
 * bounds.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.FutureLimit;

public class MonthlyLimit {
  private int operatorsMin;

  private int operatorsMax;

  private int currentValue;

  /**
   * Gson maps the JSON key Future, capitalised, onto this field instead of using the name
   * futureLimit.
   */
  @SerializedName("Future")
  private FutureLimit futureLimit;

  /**
   * Sets currentValue to 0, which the int default already gives; the other fields stay 0 or null.
   */
  public MonthlyLimit() {
  	this.currentValue = 0;
  }

  public MonthlyLimit(int operatorsMin, int operatorsMax, int currentValue, FutureLimit futureLimit) {
    this.operatorsMin = operatorsMin;
    this.operatorsMax = operatorsMax;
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
