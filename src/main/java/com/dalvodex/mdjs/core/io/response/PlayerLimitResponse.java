/*
 * Gson target for the player limits reply: date maps to the top-level "date" key and response to
 * an array of PlayerLimits.
 */
package com.dalvodex.mdjs.core.io.response;

public class PlayerLimitResponse extends JSONResponse {
	private long date;
	private PlayerLimits[] response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public PlayerLimits[] getResponse() {
		return response;
	}

	public void setResponse(PlayerLimits[] response) {
		this.response = response;
	}
}
