/*
 * Carries the account identifier and amount for a wallet withdrawal, both as unchecked strings
 * that the only constructor requires. With no @SerializedName annotations, their JSON keys follow
 * the serializer's naming policy.
 */
package com.dalvodex.mdjs.core.io.request;

public class WithdrawWalletRequest {

	private String	paymentAccountID;

	private String	amount;


	public WithdrawWalletRequest(String paymentAccountID, String amount) {
		this.paymentAccountID = paymentAccountID;
		this.amount = amount;
	}


	public String getPaymentAccountID() {
		return paymentAccountID;
	}


	public void setPaymentAccountID(String paymentAccountID) {
		this.paymentAccountID = paymentAccountID;
	}


	public String getAmount() {
		return amount;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}

}
