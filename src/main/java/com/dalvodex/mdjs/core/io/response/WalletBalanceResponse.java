/*
 * Gson target for createJSONResponseForGetWalletBalance, which has no try block, so a parse
 * failure reaches the caller instead of returning an empty instance.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.WalletBalance;

public class WalletBalanceResponse extends JSONResponse {
	private long date;
	private WalletBalance response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public WalletBalance getResponse() {
		return response;
	}

	public void setResponse(WalletBalance response) {
		this.response = response;
	}
}
