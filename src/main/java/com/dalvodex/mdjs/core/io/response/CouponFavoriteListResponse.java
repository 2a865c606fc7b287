/*
 * Response wrapper pairing a numeric date with a CouponFavoriteList read from the response key;
 * the getters return the stored values unchanged.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.CouponFavoriteList;

public class CouponFavoriteListResponse extends JSONResponse {

	private long				date;
	private CouponFavoriteList	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public CouponFavoriteList getResponse() {
		return response;
	}


	public void setResponse(CouponFavoriteList response) {
		this.response = response;
	}

}
