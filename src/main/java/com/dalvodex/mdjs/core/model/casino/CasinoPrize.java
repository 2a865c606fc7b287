/*
 * Holds four JSON values as text. Bet and prize are read back as Long, parsed on each call with 0
 * on any failure. Find and odds are returned as the raw strings.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoPrize {

    @SerializedName("bet")
    private String mBet;

    @SerializedName("find")
    private String mFind;

    @SerializedName("odds")
    private String mOdds;

    @SerializedName("prize")
    private String mPrize;

    /**
     * A decimal such as "2.5" cannot be parsed as a Long, so it yields 0 and a printed stack trace
     * rather than 2.
     */
    public Long getBet() {
        try {
            return Long.parseLong(this.mBet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setBet(String bet) {
        this.mBet = bet;
    }

    public String getFind() {
        return mFind;
    }

    public void setFind(String find) {
        this.mFind = find;
    }

    /**
     * Returned unparsed, so whatever format the JSON uses for odds passes through untouched.
     */
    public String getOdds() {
        return mOdds;
    }

    public void setOdds(String odds) {
        this.mOdds = odds;
    }

    public Long getPrize() {
        try {
            return Long.parseLong(this.mPrize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setPrize(String prize) {
        this.mPrize = prize;
    }

}
