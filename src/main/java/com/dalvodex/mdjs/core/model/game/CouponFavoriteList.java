/*
 * Holds a favorites payload as three mutable lists: lottery numbers, untyped game-number entries
 * and MLCoupon coupons, each read and replaced whole through plain accessors.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class CouponFavoriteList {
	private ArrayList<LotteryNumber> lotteryNumbers;
	/**
	 * Elements are typed Object, so callers must cast or check each entry themselves.
	 */
	private ArrayList<Object> lotteryGameNumbers;
	private ArrayList<MLCoupon> coupons;

	public ArrayList<LotteryNumber> getLotteryNumbers() {
		return lotteryNumbers;
	}

	public void setLotteryNumbers(ArrayList<LotteryNumber> lotteryNumbers) {
		this.lotteryNumbers = lotteryNumbers;
	}

	public ArrayList<Object> getLotteryGameNumbers() {
		return lotteryGameNumbers;
	}

	public void setLotteryGameNumbers(ArrayList<Object> lotteryGameNumbers) {
		this.lotteryGameNumbers = lotteryGameNumbers;
	}

	public ArrayList<MLCoupon> getCoupons() {
		return coupons;
	}

	public void setCoupons(ArrayList<MLCoupon> coupons) {
		this.coupons = coupons;
	}

}
