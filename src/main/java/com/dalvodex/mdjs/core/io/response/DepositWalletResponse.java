/*
 * Wraps a deposit result with a numeric date. The DepositWallet field is bound to the JSON key
 * response through @SerializedName, while the Java field and its accessors use the name
 * depositWallet.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.DepositWallet;

public class DepositWalletResponse extends JSONResponse {

	private long			date;

	@SerializedName("response")
	private DepositWallet	depositWallet;


	public long getDate() {
		return date;
	}


	public void setDate(long date) {
		this.date = date;
	}


	public DepositWallet getDepositWallet() {
		return depositWallet;
	}


	public void setDepositWallet(DepositWallet depositWallet) {
		this.depositWallet = depositWallet;
	}

}
