/*
 * Wraps one MLCoupon under the response key plus a numeric date, exposed unchanged through plain
 * getters and setters.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.MLCoupon;

public class CouponResponse extends JSONResponse {

	private long		date;
	private MLCoupon	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public MLCoupon getResponse() {
		return response;
	}


	public void setResponse(MLCoupon response) {
		this.response = response;
	}

}
