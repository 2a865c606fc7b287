/*
 * Gson-mapped status of one play limit for a player. It holds channel, interval, license and limit
 * type strings, a display name, a player limit value and a start date. Limits, remaining amounts,
 * dates, a day count and game details are typed Object.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * No accessors are declared, so Gson fills these private fields by reflection.
 */
public class PlayLimitPlayerStatus 
{
    /**
     * Object-typed fields take any JSON shape, so readers must check the type. For example, a
     * number becomes a Double and null stays null.
     */
    @SerializedName("AdminLimitValue")
    private Object adminLimitValue;
    @SerializedName("ChannelType")
    private String channelType;
    @SerializedName("CurrentValue")
    private Object currentValue;
    @SerializedName("EndDate")
    private Object endDate;
    @SerializedName("GameCurrentValue")
    private Object gameCurrentValue;
    @SerializedName("GameID")
    private Object gameID;
    @SerializedName("GameManufacturer")
    private Object gameManufacturer;
    @SerializedName("GameRemaining")
    private Object gameRemaining;
    @SerializedName("GameTitle")
    private Object gameTitle;
    @SerializedName("IntervalType")
    private String intervalType;
    @SerializedName("LicenseType")
    private String licenseType;
    @SerializedName("LimitType")
    private String limitType;
    @SerializedName("LimitTypeDisplay")
    private String limitTypeDisplay;
    @SerializedName("LimitValue")
    private Object limitValue;
    @SerializedName("NoOfDays")
    private Object noOfDays;
    @SerializedName("PlayerLimitValue")
    private String playerLimitValue;
    @SerializedName("Remaining")
    private Object remaining;
    @SerializedName("StartDate")
    private String startDate;
}
