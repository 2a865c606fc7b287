/*
 * Gson-mapped payment method entry that extends JSONResponse. It holds account and method names, a
 * currency string, and flags for entered, validated, existing player account and required client
 * info. It also carries a nested PaymentAttributes object and a nested PlayerPaymentAccounts
 * object. Gson fills the nested objects from their keys in the same pass, so one parse yields the
 * whole tree. Accessors read and store fields directly, with no checks or copies.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class PaymentMethod extends JSONResponse
{
    @SerializedName("AccountHolderName")
    private String accountHolderName;
    @SerializedName("AccountName")
    private String accountName;
    /**
     * Kept as the string the JSON holds, with no check against any code list.
     */
    @SerializedName("CurrencyISO")
    private String currencyISO;
    @SerializedName("IsEntered")
    private boolean isEntered;
    @SerializedName("IsValidated")
    private boolean isValidated;
    /**
     * Parsed from the PaymentAttributes key into a PaymentAttributes object. It is null if the key
     * is missing.
     */
    @SerializedName("PaymentAttributes")
    private PaymentAttributes paymentAttributes;
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @SerializedName("PaymentMethodName")
    private String paymentMethodName;
    @SerializedName("PlayerHasAccount")
    private boolean playerHasAccount;
    /**
     * Parsed into PlayerPaymentAccounts, whose annotated list of balance accounts Gson fills in
     * turn.
     */
    @SerializedName("PlayerPaymentAccounts")
    private PlayerPaymentAccounts playerPaymentAccounts;
    @SerializedName("RequireClientInfo")
    private boolean requireClientInfo;
    private String igcDepositType;
    private String igcDepositMethodAssetUrl;

    public String getIgcDepositType() {
        return igcDepositType;
    }

    public void setIgcDepositType(String igcDepositType) {
        this.igcDepositType = igcDepositType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getCurrencyISO() {
        return currencyISO;
    }

    public void setCurrencyISO(String currencyISO) {
        this.currencyISO = currencyISO;
    }

    /**
     * isEntered and setEntered act on the isEntered field. Gson maps that field from the key
     * IsEntered through the annotation.
     */
    public boolean isEntered() {
        return isEntered;
    }

    public void setEntered(boolean entered) {
        isEntered = entered;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public boolean isRequireClientInfo() {
        return requireClientInfo;
    }

    public void setRequireClientInfo(boolean requireClientInfo) {
        this.requireClientInfo = requireClientInfo;
    }

    public boolean isPlayerHasAccount() {
        return playerHasAccount;
    }

    public void setPlayerHasAccount(boolean playerHasAccount) {
        this.playerHasAccount = playerHasAccount;
    }

    public PlayerPaymentAccounts getPlayerPaymentAccounts() {
        return playerPaymentAccounts;
    }

    public void setPlayerPaymentAccounts(PlayerPaymentAccounts playerPaymentAccounts) {
        this.playerPaymentAccounts = playerPaymentAccounts;
    }

    public PaymentAttributes getPaymentAttributes() {
        return paymentAttributes;
    }

    public void setPaymentAttributes(PaymentAttributes paymentAttributes) {
        this.paymentAttributes = paymentAttributes;
    }

    public String getIgcDepositMethodAssetUrl() {
        return igcDepositMethodAssetUrl;
    }

    public void setIgcDepositMethodAssetUrl(String igcDepositMethodAssetUrl) {
        this.igcDepositMethodAssetUrl = igcDepositMethodAssetUrl;
    }
}
