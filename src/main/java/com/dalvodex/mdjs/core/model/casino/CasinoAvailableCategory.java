/*
 * Gson model for one category entry with name, id, URL and API strings, plus a game count that is
 * held as text and parsed on read.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoAvailableCategory {

    @SerializedName("api")
    private String mApi;

    @SerializedName("name")
    private String mName;

    @SerializedName("numberOfGames")
    private String mNumberOfGames;

    @SerializedName("uniqId")
    private String mUniqId;

    @SerializedName("url")
    private String mUrl;

    /**
     * Sets only name and uniqId and leaves the other fields null; Gson does not run this
     * constructor when parsing, because the class has no no-argument constructor.
     */
    public CasinoAvailableCategory(String aName, String aTag) {
        mName = aName;
        mUniqId = aTag;
    }

    public String getApi() {
        return mApi;
    }

    public void setApi(String aApi) {
        mApi = aApi;
    }

    public String getName() {
        return mName;
    }

    public void setName(String aName) {
        mName = aName;
    }

    /**
     * Parses the stored count on each call; missing or non-integer text is printed and reported as
     * 0, so "12" gives 12 and "n/a" gives 0.
     */
    public Long getNumberOfGames() {
        try {
            return Long.parseLong(mNumberOfGames);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public void setNumberOfGames(String aNumberOfGames) {
        mNumberOfGames = aNumberOfGames;
    }

    public String getUniqId() {
        return mUniqId;
    }

    public void setUniqId(String aUniqId) {
        mUniqId = aUniqId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String aUrl) {
        mUrl = aUrl;
    }
}
