package com.dalvodex.mdjs.core.model.game;

/**
 * Body of the deposit response: the registered transaction, its status ("Success", "Pending"...)
 * and, when the payment goes on in a web page, the page to open.
 */
public class DepositWallet {

    /**
     * Fields start null and nothing in this class assigns them.
     */
    private String transactionId;
    private String status;
    private String redirectUrl;

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatus() {
        return status;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
