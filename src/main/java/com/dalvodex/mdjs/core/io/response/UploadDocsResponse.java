/*
 * Holds the same pair as UserResponse, a long date and a UserInformation body, each behind a
 * getter and a setter.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.UserInformation;

/**
 * Response to upload user documents
 */
public class UploadDocsResponse extends JSONResponse {	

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
