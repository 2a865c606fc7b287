/*
 * Gson-mapped record of one past draw. It keeps dates, numbers, results and amounts as strings,
 * the game under the JSON key "game", and lists of prizes and additional jackpots. Only the prize
 * list has a getter.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.response.PrizeGame;

import java.util.ArrayList;

public class PastDraw
{
    private String id;

    /**
     * The JSON key "game" differs from the field name. Its object is parsed into PrizeGame.
     */
    @SerializedName("game")
    private PrizeGame prizeGame;
    private String drawDate;
    private String drawNumber;
    private String virtualDrawNumber;
    private String salesStart;
    private String salesEnd;
    private String results;
    private String jackpotAmount;
    private String status;
    private String totalColumns;
    private String clmsPlayed;
    private String totalColumns1;
    private String columnPrice;
    private String maxAdvandedDraws;
    private String specialDraw;
    private String winnersLoaded;

    private ArrayList<Prize> prizes;


    private ArrayList<String> additionalJackpots;

    /**
     * Returns the list Gson built, or null when the JSON had no prizes key.
     */
    public ArrayList<Prize> getPrizes()
    {
        return prizes;
    }

}
