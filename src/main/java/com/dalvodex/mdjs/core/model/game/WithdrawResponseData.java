/*
 * Carries a balance breakdown with the same field names as WalletBalance, held as nullable
 * Integers with plain getters and setters. Unlike WalletBalance, the getters return the values
 * exactly as stored, with no division by 100. Any unit conversion falls to the caller.
 */
package com.dalvodex.mdjs.core.model.game;

public class WithdrawResponseData {

    /**
     * A boxed field stays null when it is never set or is absent from the parsed data. Unboxing
     * such a getter result into an int throws NullPointerException.
     */
    private Integer onlineDeposits;
    private Integer bankDeposits;
    private Integer terminalDeposits;
    private Integer bonus;
    private Integer promoWinnings;
    private Integer withdrawableBalance;
    /**
     * WalletBalance keeps balance as a String, so values can't be copied between the two types
     * field for field without converting.
     */
    private Integer balance;
    private Integer winnings;
    private Integer nonWithdrawableBalance;

    public Integer getTerminalDeposits() {
        return terminalDeposits;
    }

    public void setTerminalDeposits(Integer terminalDeposits) {
        this.terminalDeposits = terminalDeposits;
    }

    public Integer getPromoWinnings() {
        return promoWinnings;
    }

    public void setPromoWinnings(Integer promoWinnings) {
        this.promoWinnings = promoWinnings;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public Integer getOnlineDeposits() {
        return onlineDeposits;
    }

    public void setOnlineDeposits(Integer onlineDeposits) {
        this.onlineDeposits = onlineDeposits;
    }

    public Integer getBankDeposits() {
        return bankDeposits;
    }

    public void setBankDeposits(Integer bankDeposits) {
        this.bankDeposits = bankDeposits;
    }

    public Integer getWinnings() {
        return winnings;
    }

    public void setWinnings(Integer winnings) {
        this.winnings = winnings;
    }

    public Integer getWithdrawableBalance() {
        return withdrawableBalance;
    }

    public void setWithdrawableBalance(Integer withdrawableBalance) {
        this.withdrawableBalance = withdrawableBalance;
    }

    public Integer getNonWithdrawableBalance() {
        return nonWithdrawableBalance;
    }

    public void setNonWithdrawableBalance(Integer nonWithdrawableBalance) {
        this.nonWithdrawableBalance = nonWithdrawableBalance;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }
}
