/*
 * Wraps one list of LotteryCouponSummary entries; the accessors read and replace the field items
 * even though their names differ from it.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class CouponPlayerTrail {
	private ArrayList<LotteryCouponSummary> items;

	public ArrayList<LotteryCouponSummary> getLotteryCouponSummary() {
		return items;
	}

	public void setLotteryCouponSummary(
			ArrayList<LotteryCouponSummary> lotteryCouponSummary) {
		this.items = lotteryCouponSummary;
	}
	
}
