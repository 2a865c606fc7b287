/*
 * Holds the fields of a wallet deposit request as plain strings for Gson to serialize. It is
 * filled through one of three constructors and the setters. Fields marked with @SerializedName are
 * written under the capitalized key shown. paymentMethod, amount and bonusRuleID take their key
 * from the Gson instance's naming policy. No value is checked or converted, so amount stays text
 * and any field left unset stays null.
 */
package com.dalvodex.mdjs.core.io.request;

import com.google.gson.annotations.SerializedName;

public class DepositWalletRequest {

	/**
	 * PaymentAccountID is assigned only through setPaymentAccountID; no constructor sets it and no
	 * getter reads it back.
	 */
	@SerializedName("PaymentAccountID")
	private String		paymentAccountID;

	private String		paymentMethod;

	/**
	 * The amount is kept as a string, so its format and decimal separator pass through unchanged.
	 */
	private String		amount;

	private String		bonusRuleID;

	@SerializedName("BonusCode")
	private String		bonusCode;

	@SerializedName("Browser")
	private String		browser;

	@SerializedName("FailureURL")
	private String		failureURL;

	@SerializedName("IPAddress")
	private String		ipAddress;

	@SerializedName("LanguageCode")
	private String		languageCode;

	@SerializedName("SiteType")
	private String		siteType;
	@SerializedName("StyleURL")
	private String		styleURL;

	@SerializedName("SuccessURL")
	private String		successURL;
	@SerializedName("PendingURL")
	private String		pendingURL;


	/**
	 * Leaves every field null; Gson can also use this constructor when reading the type back.
	 */
	public DepositWalletRequest() {

	}


	/**
	 * Sets only the method and amount; all other fields, including the URLs and PaymentAccountID,
	 * remain null until their setters run.
	 */
	public DepositWalletRequest(String paymentMethod, String amount) {
		this.paymentMethod = paymentMethod;
		this.amount = amount;
	}


	/**
	 * Fills every field except PaymentAccountID, which must be set separately through its setter
	 * if the request needs it.
	 */
	public DepositWalletRequest(String paymentMethod, String amount, String bonusRuleID, String bonusCode, String browser, String failureURL, String ipAddress,
			String languageCode, String siteType, String styleURL, String successURL, String pendingURL) {
		this.paymentMethod = paymentMethod;
		this.amount = amount;
		this.bonusRuleID = bonusRuleID;
		this.bonusCode = bonusCode;
		this.browser = browser;
		this.failureURL = failureURL;
		this.ipAddress = ipAddress;
		this.languageCode = languageCode;
		this.siteType = siteType;
		this.styleURL = styleURL;
		this.successURL = successURL;
		this.pendingURL = pendingURL;
	}


	public void setPaymentAccountID(String paymentAccountID) {
		this.paymentAccountID = paymentAccountID;
	}


	public String getPaymentMethod() {
		return paymentMethod;
	}


	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}


	public String getAmount() {
		return amount;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}


	public String getBonusRuleID() {
		return bonusRuleID;
	}


	public void setBonusRuleID(String bonusRuleID) {
		this.bonusRuleID = bonusRuleID;
	}


	public String getBonusCode() {
		return bonusCode;
	}


	public void setBonusCode(String bonusCode) {
		this.bonusCode = bonusCode;
	}


	public String getBrowser() {
		return browser;
	}


	public void setBrowser(String browser) {
		this.browser = browser;
	}


	public String getFailureURL() {
		return failureURL;
	}


	public void setFailureURL(String failureURL) {
		this.failureURL = failureURL;
	}


	public String getIpAddress() {
		return ipAddress;
	}


	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}


	public String getLanguageCode() {
		return languageCode;
	}


	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}


	public String getSiteType() {
		return siteType;
	}


	public void setSiteType(String siteType) {
		this.siteType = siteType;
	}


	public String getStyleURL() {
		return styleURL;
	}


	public void setStyleURL(String styleURL) {
		this.styleURL = styleURL;
	}


	public String getSuccessURL() {
		return successURL;
	}


	public void setSuccessURL(String successURL) {
		this.successURL = successURL;
	}


	public String getPendingURL() {
		return pendingURL;
	}


	public void setPendingURL(String pendingURL) {
		this.pendingURL = pendingURL;
	}

}
