/*
 * Gson target for createJSONResponseForGetWalletTransactions; when parsing throws, that method
 * returns a fresh instance whose date is 0 and whose response is null.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.WalletTransactions;

/**
 * Response to get wallet transactions
 */
public class WalletTransactionsResponse extends JSONResponse {	

	private long date;
	private WalletTransactions response;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public WalletTransactions getResponse() {
		return response;
	}

	public void setResponse(WalletTransactions response) {
		this.response = response;
	}
}
