/*
 * Holds coupon verification data, mostly as untyped values passed through unchanged, plus a list
 * of MLGame entries and a cost string that two getters convert by dividing by 100.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class CouponVerifyInformation {
	/**
	 * Untyped fields hold whatever value was set, so callers must check the runtime type before
	 * use.
	 */
	private Object drawBasedGame;

	private Object id;

	private Object barcode;

	/**
	 * Raw cost text; setCouponCost stores it as given and only the two cost getters interpret it.
	 */
	private String couponCost;

	private Object discount;

	private Object couponStatus;

	private Object couponDate;

	private Object cancelDate;

	private ArrayList<MLGame> games;

	private Object promotions;

	private Object favoriteDescription;

	public Object getDrawBasedGame() {
		return drawBasedGame;
	}

	public void setDrawBasedGame(Object drawBasedGame) {
		this.drawBasedGame = drawBasedGame;
	}

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}

	public Object getBarcode() {
		return barcode;
	}

	public void setBarcode(Object barcode) {
		this.barcode = barcode;
	}

	/**
	 * Parses as a double, so decimal text works: "1250.5" gives 12.505; null or unparsable text
	 * prints a stack trace and gives 0.0.
	 */
	public double getDoubleCouponCost() {
		double couponCostRet = 0.0;
		try {
			couponCostRet = Double.parseDouble(this.couponCost);
		} catch (Exception e) {
			e.printStackTrace();
			return 0.0;
		}
		return couponCostRet / 100;
	}

	/**
	 * Requires integer text and divides by 100.0 without truncation: "1250" gives 12.5, while
	 * "1250.5" fails to parse, prints a stack trace and gives 0.0.
	 */
	public double getCouponCost() {
		long couponCostRet = 0;
		try {
			couponCostRet = Long.parseLong(this.couponCost);
		} catch (Exception e) {
			e.printStackTrace();
			return 0.0;
		}
		return couponCostRet / 100.0;
	}

	public void setCouponCost(String couponCost) {
		this.couponCost = couponCost;
	}

	public Object getDiscount() {
		return discount;
	}

	public void setDiscount(Object discount) {
		this.discount = discount;
	}

	public Object getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(Object couponStatus) {
		this.couponStatus = couponStatus;
	}

	public Object getCouponDate() {
		return couponDate;
	}

	public void setCouponDate(Object couponDate) {
		this.couponDate = couponDate;
	}

	public Object getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(Object cancelDate) {
		this.cancelDate = cancelDate;
	}

	public ArrayList<MLGame> getGames() {
		return games;
	}

	public void setGames(ArrayList<MLGame> games) {
		this.games = games;
	}

	public Object getPromotions() {
		return promotions;
	}

	public void setPromotions(Object promotions) {
		this.promotions = promotions;
	}

	public Object getFavoriteDescription() {
		return favoriteDescription;
	}

	public void setFavoriteDescription(Object favoriteDescription) {
		this.favoriteDescription = favoriteDescription;
	}

}
