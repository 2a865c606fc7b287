/*
 * Gson-mapped description of one saved payment account. It holds a reference, card holder, gateway
 * and method names, deposit and withdrawal totals, and flags for withdrawing, default withdrawal
 * and KYC checks. Each field's @SerializedName fixes its JSON key, so renaming a field or accessor
 * does not change parsing. Every accessor reads or stores its field with no checks.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

public class PaymentAccountDetails
{
    @SerializedName("AccountReference")
    private String AccountReference;
    /**
     * Here the JSON key "Attributes" differs from the field name. Its object is parsed into
     * TransactionAttribute.
     */
    @SerializedName("Attributes")
    private TransactionAttribute transactionAttribute;
    @SerializedName("CanWithdraw")
    private boolean CanWithdraw;
    @SerializedName("CreditCardHolderName")
    private String CreditCardHolderName;
    @SerializedName("DateCreated")
    private String DateCreated;
    /**
     * Amounts here and in WithdrawnAmount are ints, so Gson needs a whole number in int range. A
     * missing key leaves 0.
     */
    @SerializedName("DepositedAmount")
    private int DepositedAmount;
    /**
     * Dates are kept as the raw JSON strings, with no parsing or format check here.
     */
    @SerializedName("ExpiryDate")
    private String ExpiryDate;
    /**
     * Missing boolean keys leave false, so an absent IsDefaultWithdrawal reads as not the default.
     */
    @SerializedName("IsDefaultWithdrawal")
    private boolean IsDefaultWithdrawal;
    @SerializedName("KYCChecked")
    private boolean KYCChecked;
    @SerializedName("PaymentAccountID")
    private int PaymentAccountID;
    @SerializedName("PaymentGateway")
    private String PaymentGateway;
    @SerializedName("PaymentMethodDisplayName")
    private String PaymentMethodDisplayName;
    @SerializedName("PaymentMethodSubType")
    private String PaymentMethodSubType;
    @SerializedName("PaymentMethodType")
    private String PaymentMethodType;
    @SerializedName("WithdrawnAmount")
    private int WithdrawnAmount;
    @SerializedName("BankName")
    private String BankName;
    /**
     * Token and WithdrawMethod are typed Object. Gson builds whatever shape the JSON holds: a
     * String, a Double for any number, a Boolean, a list or a map. Callers must check the type.
     */
    @SerializedName("Token")
    private Object Token;
    @SerializedName("WithdrawMethod")
    private Object WithdrawMethod;

    public String getAccountReference() {
        return AccountReference;
    }

    public void setAccountReference(String AccountReference) {
        this.AccountReference = AccountReference;
    }

    public TransactionAttribute getTransactionAttribute() {
        return transactionAttribute;
    }

    public void setTransactionAttribute(TransactionAttribute transactionAttribute) {
        this.transactionAttribute = transactionAttribute;
    }

    /**
     * Some getter names keep or drop the Is prefix, as in isCanWithdraw and isDefaultWithdrawal.
     * Gson reads fields, not these methods.
     */
    public boolean isCanWithdraw() {
        return CanWithdraw;
    }

    public void setCanWithdraw(boolean CanWithdraw) {
        this.CanWithdraw = CanWithdraw;
    }

    public String getCreditCardHolderName() {
        return CreditCardHolderName;
    }

    public void setCreditCardHolderName(String CreditCardHolderName) {
        this.CreditCardHolderName = CreditCardHolderName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }

    public int getDepositedAmount() {
        return DepositedAmount;
    }

    public void setDepositedAmount(int DepositedAmount) {
        this.DepositedAmount = DepositedAmount;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }

    public boolean isDefaultWithdrawal() {
        return IsDefaultWithdrawal;
    }

    public void setDefaultWithdrawal(boolean IsDefaultWithdrawal) {
        this.IsDefaultWithdrawal = IsDefaultWithdrawal;
    }

    public boolean isKYCChecked() {
        return KYCChecked;
    }

    public void setKYCChecked(boolean KYCChecked) {
        this.KYCChecked = KYCChecked;
    }

    public int getPaymentAccountID() {
        return PaymentAccountID;
    }

    public void setPaymentAccountID(int PaymentAccountID) {
        this.PaymentAccountID = PaymentAccountID;
    }

    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public void setPaymentGateway(String PaymentGateway) {
        this.PaymentGateway = PaymentGateway;
    }

    public String getPaymentMethodDisplayName() {
        return PaymentMethodDisplayName;
    }

    public void setPaymentMethodDisplayName(String PaymentMethodDisplayName) {
        this.PaymentMethodDisplayName = PaymentMethodDisplayName;
    }

    public String getPaymentMethodSubType() {
        return PaymentMethodSubType;
    }

    public void setPaymentMethodSubType(String PaymentMethodSubType) {
        this.PaymentMethodSubType = PaymentMethodSubType;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    public void setPaymentMethodType(String PaymentMethodType) {
        this.PaymentMethodType = PaymentMethodType;
    }

    public int getWithdrawnAmount() {
        return WithdrawnAmount;
    }

    public void setWithdrawnAmount(int WithdrawnAmount) {
        this.WithdrawnAmount = WithdrawnAmount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    /**
     * Returns the untyped value just as Gson produced it. It is null when the key was absent or
     * held JSON null.
     */
    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public Object getWithdrawMethod() {
        return WithdrawMethod;
    }

    public void setWithdrawMethod(Object WithdrawMethod) {
        this.WithdrawMethod = WithdrawMethod;
    }
}
