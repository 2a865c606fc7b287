/*
 * Holds one record of many private fields, mostly strings and untyped objects, plus a
 * LotteryCoupon summary. Only the transaction type and timestamp have a getter and setter; the
 * total amount is stored as text and exposed only through a getter that converts it to a whole
 * number.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlayerTrail
{
    private Object GameID;
    private Object GameRoundID;
    private String TrailID;

    private String TransactionType;
    private String LicenseType;
    private String PlayMessageType;
    private Object Description;
    private String Timestamp;
    private String AmountTotal;
    private Object BetTotal;
    private Object JackpotWin;
    private String WinTotal;
    private Object CreditReal;
    private Object CreditFreeBet;
    private Object CreditBonus;
    private Object DebitReal;
    private Object DebitFreeBet;
    private Object DebitBonus;
    private String BalanceReal;
    private Object BalanceBonus;
    private Object BalanceHistoryId;
    private String LoyaltyPointsBonus;
    private String LoyaltyPoints;
    private Object BetSlipEntryId;
    private Object BetSlipId;
    private String WithdrawalPendingAfter;
    private LotteryCouponSummary LotteryCoupon;

    /**
     * Parses AmountTotal as a long and divides by 100 with integer division, so "1999" gives 19
     * and "-150" gives -1. Null, decimal text such as "12.50", or any other text that does not
     * parse throws inside the try and returns 0.
     */
    public long getAmountTotal()
    {
        try {
            return Long.parseLong(AmountTotal) / 100;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
