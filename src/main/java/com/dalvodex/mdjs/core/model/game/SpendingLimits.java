/*
 * Extends JSONResponse with three limit objects that Gson reads from the keys Day, Week and Month.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class SpendingLimits extends JSONResponse
{
    // Declare to be deserialized nodes along with their own class representation    
    @SerializedName("Day")
    private DailyLimit dailyLimits = new DailyLimit();
    
    /**
     * The JSON key comes from the annotation, so this Java field can be renamed without changing
     * the mapping, while the key must stay exactly as written.
     */
    @SerializedName("Week")
    private WeeklyLimit weeklyLimits = new WeeklyLimit();
    
    @SerializedName("Month")
    private MonthlyLimit monthlyLimits = new MonthlyLimit();
    
    
    /**
     * Public Methods
     */

    public DailyLimit getDailyLimits() {
        return dailyLimits;
    }
    /**
     * Each setter replaces the whole limit object. Passing null makes the matching getter return
     * null, even though each field starts as a fresh instance.
     */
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
