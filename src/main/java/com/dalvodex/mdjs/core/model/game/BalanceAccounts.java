/*
 * Holds a single list of TransactionBalanceAccount entries behind a getter and setter; the list
 * has no initializer, so it is null until set.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class BalanceAccounts {
	private ArrayList<TransactionBalanceAccount> TransactionBalanceAccount; 

	public ArrayList<TransactionBalanceAccount> getTransactionBalanceAccount() {
		return TransactionBalanceAccount;
	}

	public void setTransactionBalanceAccount(
			ArrayList<TransactionBalanceAccount> transactionBalanceAccount) {
		this.TransactionBalanceAccount = transactionBalanceAccount;
	}

}
