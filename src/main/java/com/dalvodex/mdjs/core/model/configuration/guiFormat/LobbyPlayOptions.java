/*
 * Per-game lobby play settings, each held as text and exposed as an int. Every getter parses on
 * demand and returns 0 on null or malformed input after printing a stack trace, so an option
 * missing from the data and one set to "0" look the same.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

public class LobbyPlayOptions implements Serializable {

    private static final long serialVersionUID = 318439938895478038L;

    private String manualPick;
    private String quickPick;
    private String statistics;
    private String favorites;
    private String weather;
    private String robotplay;

    /**
     * "1" gives 1, and "true" gives 0 because parseInt does not accept words.
     */
    public int getFavorites() {
        try {
            return Integer.parseInt(favorites);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public int getManualPick() {
        try {
            return Integer.parseInt(manualPick);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setManualPick(String manualPick) {
        this.manualPick = manualPick;
    }

    public int getQuickPick() {
        try {
            return Integer.parseInt(quickPick);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setQuickPick(String quickPick) {
        this.quickPick = quickPick;
    }

    /**
     * No range is enforced, so a negative value such as "-1" comes back as -1.
     */
    public int getRobotplay() {
        try {
            return Integer.parseInt(robotplay);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public void setRobotplay(String robotplay) {
        this.robotplay = robotplay;
    }

    public int getWeather() {
        try {
            return Integer.parseInt(weather);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Each call parses again and prints another trace on failure, so repeated reads of a bad value
     * repeat the log output.
     */
    public int getStatistics() {
        try {
            return Integer.parseInt(statistics);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }


}
