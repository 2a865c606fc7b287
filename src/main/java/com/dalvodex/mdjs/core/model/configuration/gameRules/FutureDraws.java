/*
 * Holds the range and allowed choices for future draws. The bounds are stored as strings, and
 * their getters return 0 when parsing fails.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import java.util.ArrayList;

public class FutureDraws {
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
     * A null or non-numeric value prints a stack trace and gives 0, so an unset maximum reads the
     * same as a real 0. getMinimumValue behaves the same way.
     */
    public int getMaximumValue() {
        try {
            return Integer.parseInt(maximumValue);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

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
