/*
 * Logout response holding a numeric date and a boolean result; both primitives default to 0 and
 * false when the JSON omits them.
 */
package com.dalvodex.mdjs.core.io.response;

/**
 * AuthenticationLogout response
 */
public class AuthenticationLogoutResponse extends JSONResponse {

	private long	date;
	private boolean	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public boolean getResponse() {
		return response;
	}


	public void setResponse(boolean response) {
		this.response = response;
	}

}
