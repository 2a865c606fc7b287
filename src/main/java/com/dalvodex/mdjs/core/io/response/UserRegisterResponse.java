/*
 * Gson target for createJSONResponseForUserRegister, which parses without a try block, so a
 * malformed reply yields no instance and the exception reaches the caller.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.UserRegisterInformation;

public class UserRegisterResponse extends JSONResponse {

	// ========================================================================
	// Variables
	// ========================================================================
	private long date;
	/**
	 * Filled from the "response" key; it stays null when the reply lacks that key.
	 */
	private UserRegisterInformation response;

	// ========================================================================
	// Getter / Setter
	// ========================================================================
	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public UserRegisterInformation getResponse() {
		return response;
	}

	public void setResponse(UserRegisterInformation response) {
		this.response = response;
	}

}
