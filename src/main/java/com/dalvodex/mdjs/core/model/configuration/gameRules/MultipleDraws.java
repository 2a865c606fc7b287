package com.dalvodex.mdjs.core.model.configuration.gameRules;

import java.util.ArrayList;

/**
 * Multiple-draw limits plus the list of allowed selections. The min and max getters return 0 when
 * the string is null or not an integer.
 */
public class MultipleDraws {
    private String minimumValue;
    private String maximumValue;
    private ArrayList<Integer> availableSelections;

    public ArrayList<Integer> getAvailableSelections() {
        return availableSelections;
    }

    public int getMaximumValue() {
        // Any parse failure gives 0, so " 5" with spaces or "5.0" also reads as 0, the same as a
        // missing value.
        try {
            return Integer.parseInt(maximumValue);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getMinimumValue() {
        try {
            return Integer.parseInt(minimumValue);
        } catch (Exception e) {
            return 0;
        }
    }
}
