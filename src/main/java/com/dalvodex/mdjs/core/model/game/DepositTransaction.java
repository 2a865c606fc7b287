/*
 * Maps one deposit transaction record, with each field bound by Gson to a capitalized JSON key.
 * Amounts, balances and IDs stay as strings, and only getAmount converts a value on read. Several
 * fields have no getter in this class.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

public class DepositTransaction{

	@SerializedName("PaymentMethodName")
	private String mPaymentMethodName;
	
	/**
	 * Amount stays as text here; getAmount converts it each time it is read.
	 */
	@SerializedName("Amount")
	private String mAmount;
	
	@SerializedName("AccountReference")
	private String mAccountReference;
	
	/**
	 * The only boolean field; a missing key leaves it false.
	 */
	@SerializedName("CancelWithdrawal")
	private boolean mCancelWithdrawal;
	
	@SerializedName("DepositType")
	private String mDepositType;
	
	@SerializedName("InstallmentNumber")
	private String mInstallmentNumber;
	
	@SerializedName("CurrencyCode")
	private String mCurrencyCode;
	
	@SerializedName("InstallmentType")
	private String mInstallmentType;
	
	@SerializedName("PaymentAccountID")
	private String mPaymentAccountID;
	
	@SerializedName("PaymentGatewayTransactionKey")
	private String mPaymentGatewayTransactionKey;
	   
	@SerializedName("PaymentMethodSubName")
	private String mPaymentMethodSubName;
	   
	/**
	 * Declared as Object, so Gson fills it with whatever JSON type arrives, for example a String
	 * for text or a Double for a number.
	 */
	@SerializedName("GatewayErrorMessage")
	private Object mGatewayErrorMessage;
	   
	@SerializedName("TransactionTypeName")
	private String mTransactionTypeName;
	   
	/**
	 * Kept as the raw JSON text; getTimestamp returns it unparsed.
	 */
	@SerializedName("Timestamp")
	private String mTimestamp;
	      
	@SerializedName("BalanceAfter")
	private String mBalanceAfter;
	   
	@SerializedName("ErrorMessage")
	private Object mErrorMessage;
	   
	@SerializedName("GatewayErrorCode")
	private Object mGatewayErrorCode;
	   
	@SerializedName("UniqueTransactionID")
	private String mUniqueTransactionID;
	   
	@SerializedName("BalanceHistoryID")
	private String mBalanceHistoryID;
	  
	@SerializedName("ErrorCode")
	private String mErrorCode;
	   
	@SerializedName("Comment")
	private String mComment;
	   
	@SerializedName("TransactionStatusName")
	private String mTransactionStatusName;
	   
	@SerializedName("PaymentGatewayName")
	private Object mPaymentGatewayName;
	   
	@SerializedName("CurrencyName")
	private String mCurrencyName;
	   
	@SerializedName("BalanceRealAfter")
	private String mBalanceRealAfter;
	   
	@SerializedName("BalanceBonusAfter")
	private String mBalanceBonusAfter;

	/**
	 * Getters return the stored strings as given, which are null when the key was absent.
	 */
	public String getPaymentMethodName() {
		return mPaymentMethodName;
	}

	/**
	 * @return the mAccountReference
	 */
	public String getAccountReference() {
		return mAccountReference;
	}

	/**
	 * @return the mDepositType
	 */
	public String getDepositType() {
		return mDepositType;
	}

	/**
	 * @return the mInstallmentType
	 */
	public String getInstallmentType() {
		return mInstallmentType;
	}

	/**
	 * @return the mInstallmentNumber
	 */
	public String getInstallmentNumber() {
		return mInstallmentNumber;
	}

	/**
	 * @return the mPaymentGatewayTransactionKey
	 */
	public String getPaymentGatewayTransactionKey() {
		return mPaymentGatewayTransactionKey;
	}

	/**
	 * @return the mCurrencyCode
	 */
	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	/**
	 * @return the mUniqueTransactionID
	 */
	public String getUniqueTransactionID() {
		return mUniqueTransactionID;
	}

	/**
	 * @return the mTimestamp
	 */
	public String getTimestamp() {
		return mTimestamp;
	}
	
	/**
	 * Parses mAmount and divides by 100 with integer division, so "1999" gives 19 and "-250" gives
	 * -2; null, empty or non-numeric text gives 0.
	 */
	public long getAmount() {
		try {
			return Long.parseLong(this.mAmount) / 100L;
		} catch (Exception e) {
			return 0L;
		}
	}

}
