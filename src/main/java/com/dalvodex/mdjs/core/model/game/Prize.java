/*
 * Holds one prize entry whose id, divident, winner count, winning amount and jackpot have getters.
 * There are no setters, and the remaining fields have no accessor at all.
 */
package com.dalvodex.mdjs.core.model.game;

public class Prize
{
    private int consolidatedAmount;
    /**
     * Spelled divident here and in getDivident; keep both names in step.
     */
    private int divident;
    private Object extraInfo;
    private int fixedWinningAmount;
    private PrizeId id;
    private Object categoryType;
    private int jackpot;
    private Object promotionId;
    private int winners;
    private int winningAmount;

    /**
     * Public Methods
     */

    public PrizeId getId() {
        return id;
    }

    public int getDivident() {
        return divident;
    }

    public int getWinners() {
        return winners;
    }

    public int getWinningAmount() {
        return winningAmount;
    }


    public int getJackpot() {
        return jackpot;
    }
}
