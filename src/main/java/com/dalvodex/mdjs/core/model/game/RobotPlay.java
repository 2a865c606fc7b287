/*
 * Plain mutable settings for one RobotPlay: a game id, on and notify flags, interval, start and
 * end settings, draw and timing counts, a coupon and four rule lists. There are no methods, so
 * callers read and write the public fields directly. The four lists start empty, and the coupon
 * and strings start null.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class RobotPlay
{
    public int mGameId;

    public String subscriptionTitle;

    public boolean isEnabled;
    public boolean notifyUser;

    public int playIntervalType;
    public int playIntervalEveryNum;
    public int playIntervalDayWeekdayOnly;
    public int playIntervalDayWeekendOnly;

    /**
     * The start is an int here, while playUntilDate below is a string.
     */
    public int playFromDate;

    /**
     * Nothing in this class checks whether playUntilDate or playForNumDraws applies for a given
     * type value.
     */
    public int playUntilType;
    public String playUntilDate;
    public int playForNumDraws;

    public int playWeeklyNumDays;
    public int playNumConsecutiveDraws;
    public int playNumHoursBeforeDraw;
    public int acceptBetMinutesBeforeDraw;

    public int numCouponBought;

    public Coupon coupon;
    public String playTime;
    public int advancedDraws;

    public ArrayList<RobotPlayRule> mRules = new ArrayList<>();

    public ArrayList<RobotPlayWhenRule> rulesWhen = new ArrayList<>();
    public ArrayList<RobotPlayWhatRule> rulesWhat = new ArrayList<>();
    public ArrayList<RobotPlayDuration> rulesDuration = new ArrayList<>();

}
