/*
 * Gson model for one favorite-game record bound to capitalized JSON keys. Two numeric-looking
 * values are stored as strings and become Long only when read, so a bad value shows up as 0 at the
 * getter rather than as a parse error.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoAddRemoveFavorites {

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
     * Long.parseLong fails on null, empty, decimal or out-of-range text; each such case is caught,
     * printed as a stack trace and returned as 0, so 0 can also mean unreadable.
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
     * Uses the same fallback as the id: "7" gives 7, while null or "7.5" gives 0.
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
