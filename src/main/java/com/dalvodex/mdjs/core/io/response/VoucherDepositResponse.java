/*
 * Gson target for the voucher deposit reply; the "response" key is mapped onto voucherDeposit
 * through @SerializedName, while date keeps its own name.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.VoucherDeposit;

public class VoucherDepositResponse extends JSONResponse {
	
	@SerializedName("response")
	private VoucherDeposit voucherDeposit;
	private long date;
	
	public VoucherDeposit getVoucherDeposit() {
		return voucherDeposit;
	}

	public void setVoucherDeposit(VoucherDeposit voucherDeposit) {
		this.voucherDeposit = voucherDeposit;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

}
