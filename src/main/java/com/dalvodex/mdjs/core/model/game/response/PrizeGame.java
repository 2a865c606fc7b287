/*
 * Holds one game's sales and draw settings as strings, with the column prices as a list. The class
 * has no accessors or constructor of its own, so its fields are filled and read only by
 * reflection, as a JSON parser does.
 */
package com.dalvodex.mdjs.core.model.game.response;

import java.util.ArrayList;

/**
 * This class contains prize game object data.
 */

public class PrizeGame {

    private String maxMultiDraws;
    private String gameCode;
    private String lastUpdated;
    private String maxAllowedColumns;
    private String minAllowedColumns;
    private String highestPrice;
    private String mainGameCode;
    private String virtualDrawNumber;
    private String columnPrice;
    private ArrayList<String> columnPrices;
    private String originalDeadline;
    private String drawNumber;
    private String deadline;
    private String gameStateId;
    private String salesEnd;
    private String active;
    private String salesStart;
}
