/*
 * Holds one game entry of a coupon: game id and barcode, multiplier and multi-draw counts, first
 * and last draw times, participations, groups of boards, and a secondary game with its cost.
 * MLCoupon keeps a list of these, serializes them with Gson for its verify payload, and calls
 * isExtraFlag on each in hasMultiplicateur. Lists are stored and returned by reference.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class MLGame {
    private int gameId;
    private String barCode;

    private int multiplier;

    private int multiDraws;

    private long firstDrawDate;

    private long lastDrawDate;

    private int multiFactor;

    private ArrayList<Participation> participations;
    private ArrayList<MLGroup> groups;

    private int secondaryGame;

    /**
     * A float, so the secondary game cost is stored with single precision.
     */
    private float secondaryGameCost;

    /**
     * Boxed so it can stay null until setExtraFlag is called.
     */
    private Boolean extraFlag;

    public int getSecondaryGame() {
        return secondaryGame;
    }

    public float getSecondaryGameCost() {
        return secondaryGameCost;
    }

    public void setSecondaryGame(int secondaryGame) {
        this.secondaryGame = secondaryGame;
    }

    public void setSecondaryGameCost(float secondaryGameCost) {
        this.secondaryGameCost = secondaryGameCost;
    }

    public int getGameId() {
        return gameId;
    }

    public String getBarCode() {
        return barCode;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public int getMultiDraws() {
        return multiDraws;
    }

    public long getFirstDrawDate() {
        return firstDrawDate;
    }

    public long getLastDrawDate() {
        return lastDrawDate;
    }

    public ArrayList<Participation> getParticipations() {
        return participations;
    }

    public ArrayList<MLGroup> getGroups() {
        return groups;
    }

    public int getMultiFactor() {
        return multiFactor;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setMultiDraws(int multiDraws) {
        this.multiDraws = multiDraws;
    }

    public void setFirstDrawDate(long firstDrawDate) {
        this.firstDrawDate = firstDrawDate;
    }

    public void setLastDrawDate(long lastDrawDate) {
        this.lastDrawDate = lastDrawDate;
    }

    public void setParticipations(ArrayList<Participation> participations) {
        this.participations = participations;
    }

    public void setGroups(ArrayList<MLGroup> groups) {
        this.groups = groups;
    }

    public void setMultiFactor(int multiFactor) {
        this.multiFactor = multiFactor;
    }

    /**
     * Returns true only when the flag is set and true, so an unset flag counts as off instead of
     * throwing on unboxing.
     */
    public boolean isExtraFlag() {
        return extraFlag != null && extraFlag == true;
    }

    public void setExtraFlag(boolean extraFlag) {
        this.extraFlag = extraFlag;
    }
}
