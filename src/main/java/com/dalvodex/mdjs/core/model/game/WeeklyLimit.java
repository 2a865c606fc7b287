/*
 * Holds a weekly limit as a current value, operator minimum and maximum bounds, and a pending
 * future limit. Plain accessors read and replace each part.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.FutureLimit;

public class WeeklyLimit {

    private int operatorsMin;
    private int operatorsMax;
    private int currentValue;

    /**
     * Gson fills this field from the JSON key "Future" rather than from the field name.
     */
    @SerializedName("Future")
    private FutureLimit futureLimit;

    public WeeklyLimit() {
        // The other ints also start at zero and the future limit at null, until they are set or
        // deserialized.
        this.currentValue = 0;
    }

    /**
     * Values are stored as given, and nothing here checks that currentValue lies between
     * operatorsMin and operatorsMax.
     */
    public WeeklyLimit(int operatorsMin, int operatorsMax, int currentValue, FutureLimit futureLimit) {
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
