/*
 * Holds the multiplier range and allowed choices for a panel. The bounds are stored as strings and
 * parsed on read, and unreadable values fall back to 0.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import java.util.ArrayList;

public class Multipliers {
    private String minimumValue;
    private String maximumValue;
    private ArrayList<Integer> availableSelections;

    public ArrayList<Integer> getAvailableSelections() {
        return availableSelections;
    }

    public void setAvailableSelections(ArrayList<Integer> availableSelections) {
        this.availableSelections = availableSelections;
    }

    /**
     * A null maximum returns 0 directly, with no trace. Only non-numeric text reaches the catch
     * block.
     */
    public int getMaximumValue() {
        try {
            if (maximumValue != null) {
                return Integer.parseInt(maximumValue);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    /**
     * There is no null check here, so a null minimum goes through the catch block, prints a trace
     * and gives 0.
     */
    public int getMinimumValue() {
        try {
            return Integer.parseInt(minimumValue);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }
}
