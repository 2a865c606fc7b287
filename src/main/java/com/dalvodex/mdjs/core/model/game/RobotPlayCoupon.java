/*
 * Pairs a RobotPlay with a Coupon; both are public and start null.
 */
package com.dalvodex.mdjs.core.model.game;

public class RobotPlayCoupon
{
    public RobotPlay robotPlay;
    public Coupon coupon;

}
