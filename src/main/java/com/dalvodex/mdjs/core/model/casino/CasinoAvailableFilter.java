/*
 * Gson model for one filter entry carrying API, asset, name, id and URL strings, all stored and
 * returned unchanged.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoAvailableFilter {


    /**
     * Each of the five fields stays null when its JSON key is absent, and no getter supplies a
     * default.
     */
    @SerializedName("api")
    private String mApi;

    @SerializedName("asset")
    private String mAsset;

    @SerializedName("name")
    private String mName;

    /**
     * Bound to the key "uniqId" exactly, because Gson matches names case-sensitively.
     */
    @SerializedName("uniqId")
    private String mUniqId;

    @SerializedName("url")
    private String mUrl;

    public String getApi() {
        return mApi;
    }

    public void setApi(String aApi) {
        mApi = aApi;
    }

    public String getAsset() {
        return mAsset;
    }

    public void setAsset(String aAsset) {
        mAsset = aAsset;
    }

    public String getName() {
        return mName;
    }

    public void setName(String aName) {
        mName = aName;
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
