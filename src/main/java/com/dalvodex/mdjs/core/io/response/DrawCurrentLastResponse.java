/*
 * Holds the DrawCurrentLast payload read from the response key along with a numeric date; the
 * setter's parameter is stored as response.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.DrawCurrentLast;

/**
 * DrawCurrentLast JSON response
 */
public class DrawCurrentLastResponse extends JSONResponse {

	private long				date;
	private DrawCurrentLast	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public DrawCurrentLast getResponse() {
		return response;
	}


	public void setResponse(DrawCurrentLast drawcurrentLast) {
		this.response = drawcurrentLast;
	}

}
