/*
 * Wraps one MLDraw and a numeric date; getResponse hides any draw that has no results.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.MLDraw;

public class DrawByDrawNumberResponse extends JSONResponse {

	private long	date;
	private MLDraw	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public MLDraw getResponse() {
		// Returns null both when no draw arrived and when getResultsAsNumbers is null, so callers
		// cannot tell the two apart.
		if (response != null && response.getResultsAsNumbers() != null)
			return response;
		else
			return null;
	}


	public void setResponse(MLDraw response) {
		this.response = response;
	}

}
