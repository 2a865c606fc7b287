/*
 * Gson target for the reset-password reply built by createJSONResponseForRequestPassword; date and
 * response come from keys of the same names.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.ResetPasswordInformation;

public class ResetPasswordResponse extends JSONResponse {
	private long date;
	private ResetPasswordInformation response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public ResetPasswordInformation getResponse() {
		return response;
	}

	public void setResponse(ResetPasswordInformation response) {
		this.response = response;
	}
}
