/*
 * Stores a found coupon's fields mostly as raw strings and converts them on read, returning 0
 * whenever the text does not parse. toJSONObject and fromJSONObject use the same keys, so a bean
 * written by one can be read back by the other, with any missing key becoming an empty string or
 * 0.
 */
package com.dalvodex.mdjs.core.model.game;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FindCouponSuccess implements Serializable {
	/**
	 * Explicit Java serialization version, so serialized instances stay readable while it matches.
	 */
	private static final long serialVersionUID = -8103353412774700279L;

	private String barcode;
	private String gameId;
	private long date;
	private String firstDrawNumber;
	private String endDrawNumber;
	private String remainingDraws;
	private String status;// int
	private String gross;// long
	private String net;// long
	private String refund;// long
	private String tax;// int
	/**
	 * Read by fromJSONObject with optInt, so a missing or non-numeric "Cost" becomes 0.
	 */
	private int cost;// int: it's in cents,so it has to be devided by 100

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getFirstDrawNumber() {
		try {
			return Integer.parseInt(firstDrawNumber);
		} catch (Exception e) {
			return 0;
		}
	}

	public int getEndDrawNumber() {
		try {
			return Integer.parseInt(endDrawNumber);
		} catch (Exception e) {
			return 0;
		}
	}

	public int getStatus() {
		try {
			return Integer.parseInt(status);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Divides as a double, keeping the fraction: "12345" gives 123.45, unlike getRefund, which
	 * truncates.
	 */
	public double getGross() {
		try {
			long gross1 = Long.parseLong(gross);
			return gross1 / 100.00;
		} catch (Exception e) {
			return 0;
		}
	}

	public double getNet() {
		try {
			long net1 = Long.parseLong(net);
			return net1 / 100.00;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Integer division truncates: "12345" gives 123.
	 */
	public long getRefund() {
		try {
			return Long.parseLong(refund) / 100;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Parses as an int, so text beyond the int range gives 0; "250" gives 2.
	 */
	public int getTax() {
		try {
			return Integer.parseInt(tax) / 100;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Divides the stored int in floating point: 250 gives 2.5.
	 */
	public double getCost() {
		try {
			return (double) cost / (double) 100;
		} catch (Exception e) {
			return 0;
		}
	}

	public int getGameId() {
		try {
			return Integer.parseInt(gameId);
		} catch (Exception e) {
			return 0;
		}
	}

	public int getRemainingDraws() {
		try {
			return Integer.parseInt(remainingDraws);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Writes the raw string fields, not the converted getter values, so the JSON keeps the
	 * original text.
	 */
	public JSONObject toJSONObject() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("Barcode", barcode);
			jo.put("gameId", gameId);
			jo.put("Status", status);
			jo.put("date", date);
			jo.put("firstDrawNumber", firstDrawNumber);
			jo.put("endDrawNumber", endDrawNumber);
			jo.put("RemainingDraws", remainingDraws);
			jo.put("Gross", gross);
			jo.put("Net", net);
			jo.put("Refund", refund);
			jo.put("Tax", tax);
			jo.put("Cost", cost);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * optString turns an absent key into an empty string, which the parsing getters then read as
	 * 0; optLong and optInt default to 0.
	 */
	public static FindCouponSuccess fromJSONObject(JSONObject jo) {
		FindCouponSuccess bean = new FindCouponSuccess();
		try {
			bean.barcode = jo.optString("Barcode");
			bean.gameId = jo.optString("gameId");
			bean.status = jo.optString("Status");
			bean.date = jo.optLong("date");
			bean.firstDrawNumber = jo.optString("firstDrawNumber");
			bean.endDrawNumber = jo.optString("endDrawNumber");
			bean.remainingDraws =jo.optString("RemainingDraws");
			bean.gross = jo.optString("Gross");
			bean.net = jo.optString("Net");
			bean.refund = jo.optString("Refund");
			bean.tax = jo.optString("Tax");
			bean.cost = jo.optInt("Cost");
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
}
