/*
 * Gson model for the full data of one game: texts for rules, history, prizes and play
 * instructions, links for demo and real play, a nested tile, a prize list and three numeric flags.
 * Unlike CasinoGame, the flags here are parsed straight into Long by Gson and returned as they
 * are, with no string fallback and no boolean conversion. Every getter returns the stored
 * reference, and every field stays null when its key is missing.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CasinoGameInfo {

    /**
     * Nested object parsed from the "tile" key; null when the key is absent.
     */
    @SerializedName("tile")
    private CasinoTile mCasinoTile;

    /**
     * Boxed Long, so a missing key gives null rather than 0, and unboxing it into a long without a
     * null check throws NullPointerException.
     */
    @SerializedName("canSync")
    private Long mCanSync;

    @SerializedName("demoUrl")
    private String mDemoUrl;

    @SerializedName("gameId")
    private String mGameId;

    @SerializedName("gameInfo")
    private String mGameInfo;

    @SerializedName("gameLogo")
    private String mGameLogo;

    @SerializedName("gameName")
    private String mGameName;

    @SerializedName("gameProvider")
    private String mGameProvider;

    @SerializedName("gameRules")
    private String mGameRules;

    @SerializedName("gameSlug")
    private String mGameSlug;

    @SerializedName("historyText")
    private String mHistoryText;

    @SerializedName("historyTitle")
    private String mHistoryTitle;

    @SerializedName("howToPlay")
    private String mHowToPlay;

    /**
     * Uses the same boxed Long handling as canSync; any integer is kept, not only 0 or 1.
     */
    @SerializedName("is4x3")
    private Long mIs4x3;

    /**
     * Typed as Long here, whereas CasinoGame keeps isNew as text and compares it with "1"; a
     * non-numeric JSON value under this key makes Gson fail the whole parse instead of falling
     * back to 0.
     */
    @SerializedName("isNew")
    private Long mIsNew;

    @SerializedName("playUrl")
    private String mPlayUrl;

    /**
     * List of CasinoPrize items from the "prizes" array; it is declared as List, so the setter
     * accepts any List implementation.
     */
    @SerializedName("prizes")
    private List<CasinoPrize> mCasinoPrizes;

    @SerializedName("prizesText")
    private String mPrizesText;

    @SerializedName("prizesTitle")
    private String mPrizesTitle;

    @SerializedName("serviceRegisteredId")
    private String mServiceRegisteredId;

    public CasinoTile getTile() {
        return mCasinoTile;
    }

    public void setTile(CasinoTile aCasinoTile) {
        mCasinoTile = aCasinoTile;
    }

    public Long getCanSync() {
        return mCanSync;
    }

    public void setCanSync(Long aCanSync) {
        mCanSync = aCanSync;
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

    public String getGameInfo() {
        return mGameInfo;
    }

    public void setGameInfo(String aGameInfo) {
        mGameInfo = aGameInfo;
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

    public String getGameProvider() {
        return mGameProvider;
    }

    public void setGameProvider(String aGameProvider) {
        mGameProvider = aGameProvider;
    }

    public String getGameRules() {
        return mGameRules;
    }

    public void setGameRules(String aGameRules) {
        mGameRules = aGameRules;
    }

    public String getGameSlug() {
        return mGameSlug;
    }

    public void setGameSlug(String aGameSlug) {
        mGameSlug = aGameSlug;
    }

    public String getHistoryText() {
        return mHistoryText;
    }

    public void setHistoryText(String aHistoryText) {
        mHistoryText = aHistoryText;
    }

    public String getHistoryTitle() {
        return mHistoryTitle;
    }

    public void setHistoryTitle(String aHistoryTitle) {
        mHistoryTitle = aHistoryTitle;
    }

    public String getHowToPlay() {
        return mHowToPlay;
    }

    public void setHowToPlay(String aHowToPlay) {
        mHowToPlay = aHowToPlay;
    }

    /**
     * Returns the boxed value; compare it with equals, or unbox it only after a null check.
     */
    public Long getIs4x3() {
        return mIs4x3;
    }

    public void setIs4x3(Long aIs4x3) {
        mIs4x3 = aIs4x3;
    }

    /**
     * Returns null when the key was absent, so a caller testing for a new game needs a null check
     * first.
     */
    public Long getIsNew() {
        return mIsNew;
    }

    public void setIsNew(Long aIsNew) {
        mIsNew = aIsNew;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String aPlayUrl) {
        mPlayUrl = aPlayUrl;
    }

    /**
     * Returns the stored list itself, so edits made by a caller change this object.
     */
    public List<CasinoPrize> getPrizes() {
        return mCasinoPrizes;
    }

    public void setPrizes(List<CasinoPrize> aCasinoPrizes) {
        mCasinoPrizes = aCasinoPrizes;
    }

    public String getPrizesText() {
        return mPrizesText;
    }

    public void setPrizesText(String aPrizesText) {
        mPrizesText = aPrizesText;
    }

    public String getPrizesTitle() {
        return mPrizesTitle;
    }

    public void setPrizesTitle(String aPrizesTitle) {
        mPrizesTitle = aPrizesTitle;
    }

    public String getServiceRegisteredId() {
        return mServiceRegisteredId;
    }

    public void setServiceRegisteredId(String aServiceRegisteredId) {
        mServiceRegisteredId = aServiceRegisteredId;
    }
}
