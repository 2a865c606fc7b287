/*
 * Holds one category of casino games as read from JSON: its name, slug, links, layout figures and
 * the games sent with it, together with their pagination state. Numeric values arrive as strings
 * and are stored as strings. The numeric getters parse the text on each call and return 0 when
 * parsing fails. The setters take the raw string, so a later read reflects the new text.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CasinoGamesForCategory {

    @SerializedName("ajaxUrl")
    private String mAjaxUrl;

    /**
     * Kept as the raw text from JSON; getCategoryIndex turns it into a number only when asked.
     */
    @SerializedName("categoryIndex")
    private String mCategoryIndex;

    @SerializedName("entryAnimation")
    private String mEntryAnimation;

    @SerializedName("jsClass")
    private String mJsClass;

    @SerializedName("name")
    private String mName;

    @SerializedName("numberOfTiles")
    private String mNumberOfTiles;

    /**
     * The games sent with this category. Gson leaves this null when the key is absent from the
     * JSON.
     */
    @SerializedName("paginatedItems")
    private ArrayList<CasinoGame> mCasinoPaginatedItems;

    @SerializedName("pagination")
    private CasinoPagination mCasinoPagination;

    /**
     * Boxed, so a missing key leaves it null rather than false, and unboxing it straight into a
     * boolean would then throw.
     */
    @SerializedName("promoteFirstRow")
    private Boolean mPromoteFirstRow;

    @SerializedName("slotsPerPage")
    private String mSlotsPerPage;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("totalGames")
    private String mTotalGames;

    @SerializedName("totalSlots")
    private String mTotalSlots;

    @SerializedName("uniqId")
    private String mUniqId;

    @SerializedName("url")
    private String mUrl;

    public String getAjaxUrl() {
        return mAjaxUrl;
    }

    public void setAjaxUrl(String ajaxUrl) {
        this.mAjaxUrl = ajaxUrl;
    }

    /**
     * Parses the stored text on every call. "7" gives 7, while null, "", "7.5" or a number beyond
     * Long range throw inside, print the stack trace and give 0. A returned 0 cannot be told apart
     * from a real zero.
     */
    public Long getCategoryIndex() {
        try {
            return Long.parseLong(this.mCategoryIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setCategoryIndex(String categoryIndex) {
        this.mCategoryIndex = categoryIndex;
    }

    public String getEntryAnimation() {
        return mEntryAnimation;
    }

    public void setEntryAnimation(String entryAnimation) {
        this.mEntryAnimation = entryAnimation;
    }

    public String getJsClass() {
        return mJsClass;
    }

    public void setJsClass(String jsClass) {
        this.mJsClass = jsClass;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Same parse-or-0 rule as getCategoryIndex: "12" gives 12 and "twelve" gives 0.
     */
    public Long getNumberOfTiles() {
        try {
            return Long.parseLong(this.mNumberOfTiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setNumberOfTiles(String numberOfTiles) {
        this.mNumberOfTiles = numberOfTiles;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen by this
     * object.
     */
    public ArrayList<CasinoGame> getPaginatedItems() {
        return mCasinoPaginatedItems;
    }

    public void setPaginatedItems(ArrayList<CasinoGame> casinoPaginatedItems) {
        this.mCasinoPaginatedItems = casinoPaginatedItems;
    }

    public CasinoPagination getPagination() {
        return mCasinoPagination;
    }

    public void setPagination(CasinoPagination pagination) {
        this.mCasinoPagination = pagination;
    }

    public Boolean getPromoteFirstRow() {
        return mPromoteFirstRow;
    }

    public void setPromoteFirstRow(Boolean promoteFirstRow) {
        this.mPromoteFirstRow = promoteFirstRow;
    }

    /**
     * Same parse-or-0 rule; an absent slotsPerPage key reads as 0.
     */
    public Long getSlotsPerPage() {
        try {
            return Long.parseLong(this.mSlotsPerPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setSlotsPerPage(String slotsPerPage) {
        this.mSlotsPerPage = slotsPerPage;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        this.mSlug = slug;
    }

    /**
     * Same parse-or-0 rule: "-12" gives -12, but " -12" with a leading space fails and gives 0.
     */
    public Long getTotalGames() {
        try {
            return Long.parseLong(this.mTotalGames);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setTotalGames(String totalGames) {
        this.mTotalGames = totalGames;
    }

    /**
     * Same parse-or-0 rule; a value above Long.MAX_VALUE overflows the parse and also gives 0.
     */
    public Long getTotalSlots() {
        try {
            return Long.parseLong(this.mTotalSlots);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setTotalSlots(String totalSlots) {
        this.mTotalSlots = totalSlots;
    }

    public String getUniqId() {
        return mUniqId;
    }

    public void setUniqId(String uniqId) {
        this.mUniqId = uniqId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
