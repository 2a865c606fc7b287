/*
 * Holds four int codes, each starting at 0 with a plain getter and setter, and is the type Prize
 * returns from getId.
 */
package com.dalvodex.mdjs.core.model.game;

public class PrizeId
{
    private int categoryCd;
    private int drawCd;
    private int gameCd;
    /**
     * Kept separate from categoryCd; nothing here links or checks the two, so each must be set on
     * its own.
     */
    private int selectedCategoryCd;

    /**
     * Public Methods
     */
    public int getGameCd() {
        return gameCd;
    }

    public void setGameCd(int gameCd) {
        this.gameCd = gameCd;
    }

    public int getDrawCd() {
        return drawCd;
    }

    public void setDrawCd(int drawCd) {
        this.drawCd = drawCd;
    }

    public int getCategoryCd() {
        return categoryCd;
    }

    public void setCategoryCd(int categoryCd) {
        this.categoryCd = categoryCd;
    }

    public int getSelectedCategoryCd() {
        return selectedCategoryCd;
    }

    public void setSelectedCategoryCd(int selectedCategoryCd) {
        this.selectedCategoryCd = selectedCategoryCd;
    }
}
