/*
 * Keeps balance figures as raw ints plus one string, and its getters return them divided by 100 as
 * doubles.
 */
package com.dalvodex.mdjs.core.model.game;

/**
 * Wallet balance amounts, stored in cents.
 */
public class WalletBalance {

    private int onlineDeposits;
    private int withdrawableBalance;
    private String balance;
    private int bankDeposits;
    private int terminalDeposits;
    private int promoWinnings;
    private int bonus;
    private int winnings;
    private int nonWithdrawableBalance;

    public double getOnlineDeposits() {
        return ((double) onlineDeposits / (double) 100);
    }

    public void setOnlineDeposits(int onlineDeposits) {
        this.onlineDeposits = onlineDeposits;
    }

    public double getMaxAllowedWithdrawals() {
        return ((double) withdrawableBalance / (double) 100);
    }

    public double getCurrentBalance() {
        // Double.valueOf throws NullPointerException on a null balance and NumberFormatException
        // on non-numeric text; "1250" yields 12.5.
        return (Double.valueOf(balance) / (double) 100);
    }


}
