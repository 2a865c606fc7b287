/*
 * Holds paging state read from JSON: a canPaginate flag and page numbers kept as text. The getters
 * parse the page numbers to Long and return 0 on failure.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoPagination {

    /**
     * Boxed Boolean, so a missing key leaves it null rather than false.
     */
    @SerializedName("canPaginate")
    private Boolean mCanPaginate;

    @SerializedName("page")
    private String mPage;

    @SerializedName("totalPages")
    private String mTotalPages;

    public Boolean getCanPaginate() {
        return mCanPaginate;
    }

    public void setCanPaginate(Boolean canPaginate) {
        mCanPaginate = canPaginate;
    }

    public Long getPage() {
        try {
            return Long.parseLong(this.mPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setPage(String page) {
        this.mPage = page;
    }

    /**
     * Parses on each call. "3" gives 3, while a missing value gives 0, which the caller sees the
     * same as zero pages.
     */
    public Long getTotalPages() {
        try {
            return Long.parseLong(this.mTotalPages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setTotalPages(String totalPages) {
        this.mTotalPages = totalPages;
    }

}
