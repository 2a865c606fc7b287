/*
 * Pairs a game id with its multiplier options; the option list starts empty rather than null, and
 * the getter hands out that list itself, not a copy.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

/**
 * The composite multiplier options of one game.
 */
public class CompositeMultiplier {

    private int gameId;
    private ArrayList<MultiplierOption> multiplierOptions = new ArrayList<MultiplierOption>();

    public int getGameId() {
        return gameId;
    }

    public ArrayList<MultiplierOption> getMultiplierOptions() {
        return multiplierOptions;
    }
}
