/*
 * Wraps one value typed Object behind a getter and setter, so this class puts no constraint on its
 * runtime type.
 */
package com.dalvodex.mdjs.core.model.game;

public class ClientPaymentInfo {
	private Object ClientPaymentInfo;

	public Object getClientPaymentInfo() {
		return ClientPaymentInfo;
	}

	public void setClientPaymentInfo(Object clientPaymentInfo) {
		this.ClientPaymentInfo = clientPaymentInfo;
	}
}
