/*
 * Wraps a FindCouponSuccess payload from the response key with a numeric date, both stored and
 * returned through plain accessors without checks.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.FindCouponSuccess;

public class FindCouponSuccessResponse extends JSONResponse {

	private long				date;
	private FindCouponSuccess	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public FindCouponSuccess getResponse() {
		return response;
	}


	public void setResponse(FindCouponSuccess response) {
		this.response = response;
	}

}
