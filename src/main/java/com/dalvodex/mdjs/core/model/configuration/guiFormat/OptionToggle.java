/*
 * Pairs a game id with its default options; the list starts empty, and the getter returns the list
 * itself, not a copy.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

/**
 * The default option toggles of one game.
 */
public class OptionToggle {

    private int gameId;
    private ArrayList<Option> options = new ArrayList<Option>();

    public int getGameId() {
        return gameId;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }
}
