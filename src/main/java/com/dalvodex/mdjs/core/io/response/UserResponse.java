/*
 * Gson target shared by createJSONResponseForGetUser and createJSONResponseForGetUserExclusion,
 * mapping "date" to a long and "response" to UserInformation.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.UserInformation;

/**
 * Response to get user 
 */
public class UserResponse extends JSONResponse {	

	private long date;
	private UserInformation response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public UserInformation getResponse() {
		return response;
	}

	public void setResponse(UserInformation response) {
		this.response = response;
	}
}
