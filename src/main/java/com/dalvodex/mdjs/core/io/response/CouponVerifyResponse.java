/*
 * Wraps the CouponVerifyInformation returned under the response key plus a numeric date; the date
 * defaults to 0 and the information to null when absent.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.CouponVerifyInformation;

public class CouponVerifyResponse extends JSONResponse {

	private long					date;
	private CouponVerifyInformation	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public CouponVerifyInformation getResponse() {
		return response;
	}


	public void setResponse(CouponVerifyInformation response) {
		this.response = response;
	}

}
