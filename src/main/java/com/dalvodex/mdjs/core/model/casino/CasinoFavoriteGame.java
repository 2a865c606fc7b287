/*
 * Gson model for one favorite game, bound to capitalized JSON keys. The id variant and the ranking
 * are kept as text and converted to Long on each read, with any parse failure printed and turned
 * into 0 instead of thrown.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoFavoriteGame {

    @SerializedName("GameID")
    private String mGameID;

    @SerializedName("GameIDBit8")
    private String mGameIDBit8;

    @SerializedName("IsAutoAssigned")
    private Boolean mIsAutoAssigned;

    @SerializedName("IsPlayerAssigned")
    private Boolean mIsPlayerAssigned;

    @SerializedName("Ranking")
    private String mRanking;

    public String getGameID() {
        return mGameID;
    }

    public void setGameID(String aGameID) {
        mGameID = aGameID;
    }

    /**
     * Null, blank, decimal or out-of-range text all land in the catch and return 0, so "42" gives
     * 42 and "x1" gives 0.
     */
    public Long getGameIDBit8() {
        try {
            return Long.parseLong(mGameIDBit8);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public void setGameIDBit8(String aGameIDBit8) {
        mGameIDBit8 = aGameIDBit8;
    }

    public Boolean getIsAutoAssigned() {
        return mIsAutoAssigned;
    }

    public void setIsAutoAssigned(Boolean aIsAutoAssigned) {
        mIsAutoAssigned = aIsAutoAssigned;
    }

    public Boolean getIsPlayerAssigned() {
        return mIsPlayerAssigned;
    }

    public void setIsPlayerAssigned(Boolean aIsPlayerAssigned) {
        mIsPlayerAssigned = aIsPlayerAssigned;
    }

    /**
     * Same conversion as the id: a stored "3" returns 3, and unreadable text returns 0.
     */
    public Long getRanking() {
        try {
            return Long.parseLong(mRanking);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public void setRanking(String aRanking) {
        mRanking = aRanking;
    }
}
