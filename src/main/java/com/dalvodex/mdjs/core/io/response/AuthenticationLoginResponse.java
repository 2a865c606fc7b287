/*
 * Response envelope for a login call that extends JSONResponse with a numeric date and the login
 * details under the key response. The details stay null when the payload omits them.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.AuthenticationLoginInformation;

public class AuthenticationLoginResponse extends JSONResponse {

	private long						date;
	private AuthenticationLoginInformation	response;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public AuthenticationLoginInformation getResponse() {
		return response;
	}


	public void setResponse(AuthenticationLoginInformation response) {
		this.response = response;
	}

}
