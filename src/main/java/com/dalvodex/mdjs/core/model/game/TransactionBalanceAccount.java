/*
 * Describes one payment account: a gateway, a method and sub-method, a token, an id and a
 * reference, an attributes block read from the JSON key Attributes, and a selected flag. The
 * account id is stored as text but returned as an int, with 0 for any text that does not parse.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

public class TransactionBalanceAccount
{
    private String PaymentGateway;
    private String PaymentMethod;
    private String PaymentMethodSub;
    private String Token;
    private String BalanceAccountId;
    private String AccountReference;

    /**
     * Read from the JSON key Attributes rather than from the field name.
     */
    @SerializedName("Attributes")
    private TransactionAttributes TransactionAttributes;

    /**
     * Starts false, so an account counts as unselected until setSelected or the data says
     * otherwise.
     */
    private boolean isSelected = false;

    public String getAccountReference() {
        return AccountReference;
    }

    public void setAccountReference(String accountReference) {
        AccountReference = accountReference;
    }

    public TransactionAttributes getTransactionAttributes() {
        return TransactionAttributes;
    }

    public void setTransactionAttributes(TransactionAttributes transactionAttributes) {
        TransactionAttributes = transactionAttributes;
    }

    /**
     * Parses the stored text on each call. Null, empty, non-numeric or out-of-range text such as
     * "3000000000" prints a stack trace and returns 0, so a result of 0 may mean either a real id
     * or bad input.
     */
    public int getBalanceAccountId() {

        try {
            return Integer.parseInt(BalanceAccountId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes raw text with no checks; a bad value only shows up later as 0 from
     * getBalanceAccountId.
     */
    public void setBalanceAccountId(String balanceAccountId) {
        BalanceAccountId = balanceAccountId;
    }

    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        PaymentGateway = paymentGateway;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getPaymentMethodSub() {
        return PaymentMethodSub;
    }

    public void setPaymentMethodSub(String paymentMethodSub) {
        PaymentMethodSub = paymentMethodSub;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
