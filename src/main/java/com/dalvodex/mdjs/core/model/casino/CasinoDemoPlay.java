/*
 * Gson model pairing a game id with a URL, both read from JSON as strings and returned unchanged.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoDemoPlay {
    @SerializedName("gameId")
    private String mGameId;

    @SerializedName("url")
    private String mUrl;

    public String getGameId() {
        return mGameId;
    }

    public void setGameId(String aGameId) {
        mGameId = aGameId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String aUrl) {
        mUrl = aUrl;
    }
}
