/*
 * Wraps a CouponPlayerTrail read from the response key together with a numeric date; the accessors
 * store and return both without checks.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.CouponPlayerTrail;

public class CouponPlayerTrailResponse extends JSONResponse
{

	private long 					date;
	private CouponPlayerTrail		response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public CouponPlayerTrail getResponse() {
		return response;
	}

	public void setResponse(CouponPlayerTrail response) {
		this.response = response;
	}	

	
}
