/*
 * Keeps prize amounts as strings and converts gross, net and refund to whole values on read; the
 * remaining fields have no accessors in this class.
 */
package com.dalvodex.mdjs.core.model.game;

public class CouponPrize {
	private Object giftDescription;

	private String gross;

	private String net;

	private String refund;

	private CreditType creditType;

	private ApprovalStatus approvalStatus;

	/**
	 * Divides the parsed value by 100 with integer division, so "12345" yields 123; null, empty or
	 * non-numeric text yields 0, and getNet and getRefund follow the same rule.
	 */
	public long getGross() {
		try {
			return Long.parseLong(this.gross) / 100L;
		} catch (Exception e) {
			return 0;
		}
	}

	public void setGross(String gross) {
		this.gross = gross;
	}

	public long getNet() {
		try {
			return Long.parseLong(this.net) / 100L;
		} catch (Exception e) {
			return 0;
		}
	}

	public void setNet(String net) {
		this.net = net;
	}

	public long getRefund() {
		try {
			return Long.parseLong(this.refund) / 100L;
		} catch (Exception e) {
			return 0L;
		}
	}

	public void setRefund(String refund) {
		this.refund = refund;
	}

}
