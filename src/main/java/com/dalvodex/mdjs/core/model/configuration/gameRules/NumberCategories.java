/*
 * Holds the count of main numbers as a string and parses it on read, returning 0 if parsing fails.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

public class NumberCategories {

    private String mainNumbers;

    public int getMainNumbers() {
        try {
            return Integer.parseInt(mainNumbers);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setMainNumbers(String mainNumbers) {
        this.mainNumbers = mainNumbers;
    }
}
