/*
 * Gathers one coupon's settings (game id, type and version, draw counts, date, selection type,
 * per-column and secondary-game costs) together with its panels. Apart from panels, the fields can
 * only be set, not read, through these methods. The panel list starts empty, and the getter
 * returns it live, so panels can be appended in place.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * Coupon as exchanged with the JS evaluator; field names are the JSON keys.
 */
public class CouponObjectValidation {

    private int gameVersion;
    private String id;
    private int futureDraws;
    private long date;
    /**
     * costPerColumn and secondaryGameCost are floats, so a decimal amount such as 0.1 is stored
     * only approximately.
     */
    private float costPerColumn;
    private int multipleDraws;
    private int selectionType;
    private int gameType;
    private int gameId;
    private int secondaryGame;
    private float secondaryGameCost;
    private ArrayList<PanelObjectValidation> panels = new ArrayList<>();

    public void setGameVersion(int gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFutureDraws(int futureDraws) {
        this.futureDraws = futureDraws;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setCostPerColumn(float costPerColumn) {
        this.costPerColumn = costPerColumn;
    }

    public void setMultipleDraws(int multipleDraws) {
        this.multipleDraws = multipleDraws;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setSecondaryGame(int secondaryGame) {
        this.secondaryGame = secondaryGame;
    }

    public void setSecondaryGameCost(float secondaryGameCost) {
        this.secondaryGameCost = secondaryGameCost;
    }

    public ArrayList<PanelObjectValidation> getPanels() {
        return panels;
    }

    public void setPanels(ArrayList<PanelObjectValidation> panels) {
        this.panels = panels;
    }
}
