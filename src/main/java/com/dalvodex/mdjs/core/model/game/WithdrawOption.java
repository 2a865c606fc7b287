/*
 * Describes one withdrawal option from a JSON response, built on the JSON response base. It holds
 * an account reference, a currency code, a payment account id, the player's lower and upper
 * limits, and two linked payment account objects. Gson fills most fields from capitalized keys,
 * and callers read them through plain getters and setters.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class WithdrawOption extends JSONResponse {

    /**
     * Each annotation string decides which JSON key fills its field. Renaming the Java field keeps
     * the mapping, but editing the string changes it.
     */
    @SerializedName("AccountReference")
    private String accountReference;
    @SerializedName("CurrencyISO")
    private String currencyISO;
    @SerializedName("PaymentAccountID")
    private int paymentAccountID;
    /**
     * The limits are plain ints copied from the response. Nothing here converts their units or
     * checks that the lower limit is at most the upper one.
     */
    @SerializedName("PlayerLowerLimit")
    private int playerLowerLimit;
    @SerializedName("PlayerUpperLimit")
    private int playerUpperLimit;
    @SerializedName("PlayerPaymentAccount")
    private PlayerPaymentAccount playerPaymentAccount;
    private PaymentAccountDetails paymentAccountDetails;


    public WithdrawOption() {

    }

    public String getAccountReference() {
        return accountReference;
    }

    public void setAccountReference(String accountReference) {
        this.accountReference = accountReference;
    }

    public String getCurrencyISO() {
        return currencyISO;
    }

    public void setCurrencyISO(String currencyISO) {
        this.currencyISO = currencyISO;
    }

    public int getPaymentAccountID() {
        return paymentAccountID;
    }

    public void setPaymentAccountID(int paymentAccountID) {
        this.paymentAccountID = paymentAccountID;
    }

    public int getPlayerLowerLimit() {
        return playerLowerLimit;
    }

    public void setPlayerLowerLimit(int playerLowerLimit) {
        this.playerLowerLimit = playerLowerLimit;
    }

    public int getPlayerUpperLimit() {
        return playerUpperLimit;
    }

    public void setPlayerUpperLimit(int playerUpperLimit) {
        this.playerUpperLimit = playerUpperLimit;
    }

    public PlayerPaymentAccount getPlayerPaymentAccount() {
        return playerPaymentAccount;
    }

    public void setPlayerPaymentAccount(PlayerPaymentAccount playerPaymentAccount) {
        this.playerPaymentAccount = playerPaymentAccount;
    }

    public PaymentAccountDetails getPaymentAccountDetails() {
        return paymentAccountDetails;
    }

    public void setPaymentAccountDetails(PaymentAccountDetails PaymentAccountDetails) {
        this.paymentAccountDetails = PaymentAccountDetails;
    }
}
