/*
 * Defines the winning numbers for a draw: a total count stored as a string and parsed on read,
 * plus a category breakdown held in NumberCategories.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

public class WinningNumbersDefinition {

    private String totalNumbers;
    private NumberCategories numberCategories;

    /**
     * A null or non-numeric total prints the stack trace and returns 0. For example, "6" gives 6
     * and "" gives 0.
     */
    public int getTotalNumbers() {
        try {
            return Integer.parseInt(totalNumbers);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setTotalNumbers(String totalNumbers) {
        this.totalNumbers = totalNumbers;
    }

    public NumberCategories getNumberCategories() {
        return numberCategories;
    }

    public void setNumberCategories(NumberCategories numberCategories) {
        this.numberCategories = numberCategories;
    }
}
