/*
 * Gson-parsed description of one casino game that can also be passed between Android components as
 * a Parcelable. JSON fills every field, including a nested CasinoCategory. The Parcel path writes
 * and reads sixteen string fields in one fixed order and leaves the category out. Two getters turn
 * stored text into other types: the new flag into a boolean and the popularity index into a Long.
 */
package com.dalvodex.mdjs.core.model.casino;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CasinoGame implements Parcelable {

    @SerializedName("asset")
    private String mAsset;

    /**
     * The only field set by Gson that is not written to or read from a Parcel, so a copy rebuilt
     * from a Parcel has it null.
     */
    @SerializedName("category")
    private CasinoCategory mCasinoCategory;

    @SerializedName("demoUrl")
    private String mDemoUrl;

    @SerializedName("gameId")
    private String mGameId;

    @SerializedName("gameInfoPage")
    private String mGameInfoPage;

    @SerializedName("gameLogo")
    private String mGameLogo;

    @SerializedName("gameName")
    private String mGameName;

    @SerializedName("gameSlug")
    private String mGameSlug;

    @SerializedName("indexPosition")
    private String mIndexPosition;

    /**
     * Kept as text; getIsNew reads it as a flag.
     */
    @SerializedName("isNew")
    private String mIsNew;

    @SerializedName("jsClass")
    private String mJsClass;

    @SerializedName("playUrl")
    private String mPlayUrl;

    @SerializedName("popularityIndex")
    private String mPopularityIndex;

    @SerializedName("serviceRegisteredId")
    private String mServiceRegisteredId;

    @SerializedName("targetHost")
    private String mTargetHost;

    @SerializedName("template")
    private String mTemplate;

    @SerializedName("tileSpan")
    private String mTileSpan;

    public String getAsset() {
        return mAsset;
    }

    public void setAsset(String aAsset) {
        mAsset = aAsset;
    }

    /**
     * Returns the nested category as parsed, or null after unparceling or when the JSON lacks
     * "category".
     */
    public CasinoCategory getCategory() {
        return mCasinoCategory;
    }

    public void setCategory(CasinoCategory aCategory) {
        mCasinoCategory = aCategory;
    }

    public String getDemoUrl() {
        return mDemoUrl;
    }

    public void setDemoUrl(String aDemoUrl) {
        mDemoUrl = aDemoUrl;
    }

    public String getGameId() {
        return mGameId;
    }

    public void setGameId(String aGameId) {
        mGameId = aGameId;
    }

    public String getGameInfoPage() {
        return mGameInfoPage;
    }

    public void setGameInfoPage(String aGameInfoPage) {
        mGameInfoPage = aGameInfoPage;
    }

    public String getGameLogo() {
        return mGameLogo;
    }

    public void setGameLogo(String aGameLogo) {
        mGameLogo = aGameLogo;
    }

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String aGameName) {
        mGameName = aGameName;
    }

    public String getGameSlug() {
        return mGameSlug;
    }

    public void setGameSlug(String aGameSlug) {
        mGameSlug = aGameSlug;
    }

    /**
     * True only for the text "1"; null, "0", "true" or any other value gives false, and
     * equalsIgnoreCase returns false rather than throwing on a null argument.
     */
    public boolean getIsNew() {
        return "1".equalsIgnoreCase(mIsNew);
    }

    public void setIsNew(String aIsNew) {
        mIsNew = aIsNew;
    }

    public String getJsClass() {
        return mJsClass;
    }

    public void setJsClass(String aJsClass) {
        mJsClass = aJsClass;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String aPlayUrl) {
        mPlayUrl = aPlayUrl;
    }

    /**
     * Parsed on each call: "250" gives 250, while null, blank, "2.5" or a value past the Long
     * range is caught, printed and returned as 0.
     */
    public Long getPopularityIndex() {
        try {
            return Long.parseLong(mPopularityIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public void setPopularityIndex(String aPopularityIndex) {
        mPopularityIndex = aPopularityIndex;
    }

    public String getServiceRegisteredId() {
        return mServiceRegisteredId;
    }

    public void setServiceRegisteredId(String aServiceRegisteredId) {
        mServiceRegisteredId = aServiceRegisteredId;
    }

    public String getTargetHost() {
        return mTargetHost;
    }

    public void setTargetHost(String aTargetHost) {
        mTargetHost = aTargetHost;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one on either side shifts every later value into the wrong field.
     */
    protected CasinoGame(Parcel in) {
        mAsset = in.readString();
        mDemoUrl = in.readString();
        mGameId = in.readString();
        mGameInfoPage = in.readString();
        mGameLogo = in.readString();
        mGameName = in.readString();
        mGameSlug = in.readString();
        mIndexPosition = in.readString();
        mIsNew = in.readString();
        mJsClass = in.readString();
        mPlayUrl = in.readString();
        mPopularityIndex = in.readString();
        mServiceRegisteredId = in.readString();
        mTargetHost = in.readString();
        mTemplate = in.readString();
        mTileSpan = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAsset);
        dest.writeString(mDemoUrl);
        dest.writeString(mGameId);
        dest.writeString(mGameInfoPage);
        dest.writeString(mGameLogo);
        dest.writeString(mGameName);
        dest.writeString(mGameSlug);
        dest.writeString(mIndexPosition);
        dest.writeString(mIsNew);
        dest.writeString(mJsClass);
        dest.writeString(mPlayUrl);
        dest.writeString(mPopularityIndex);
        dest.writeString(mServiceRegisteredId);
        dest.writeString(mTargetHost);
        dest.writeString(mTemplate);
        dest.writeString(mTileSpan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CasinoGame> CREATOR = new Parcelable.Creator<CasinoGame>() {
        @Override
        public CasinoGame createFromParcel(Parcel in) {
            return new CasinoGame(in);
        }

        @Override
        public CasinoGame[] newArray(int size) {
            return new CasinoGame[size];
        }
    };
}
