/*
 * Holds a next draw's game details as strings and exposes only a parsed column price.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class NextDrawGame {

    private String columnPrice;

    private String mainGameCode;

    private String gameStateId;

    private String gameCode;

    private String deadline;

    private String originalDeadline;

    private String drawNumber;

    private ArrayList<String> columnPrices;
    private String virtualDrawNumber;

    /**
     * Divides the parsed text by 100, so 250 gives 2.5. Null or unparseable text prints the stack
     * trace and gives 0.0.
     */
    public Double getColumnPrice() {
        try {
            return Double.parseDouble(columnPrice) / 100;
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }
}
