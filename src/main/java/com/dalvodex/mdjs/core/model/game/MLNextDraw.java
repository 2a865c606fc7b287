/*
 * Holds the next draw: a jackpot, extra jackpots, a NextDrawGame with game details, and the same
 * draw fields as MLDraw, except that columnPrice is kept as text. Only getResultsAsNumbers does
 * more than plain access, turning the comma separated results into Number objects. game and
 * additionalJackpots have getters but no setters in this class.
 */
package com.dalvodex.mdjs.core.model.game;

import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.util.ArrayList;

public class MLNextDraw {

    private long jackpot;
    private NextDrawGame game;
    /**
     * Returned by reference, so changes made through the getter affect this object.
     */
    private ArrayList<Long> additionalJackpots;

    /**
     * Returns the game field even though the getter's name differs from the field's.
     */
    public NextDrawGame getNextDrawGame() {
        return game;
    }

    public ArrayList<Long> getAdditionalJackpots() {
        return additionalJackpots;
    }

    private String id;
    private int drawNumber;
    /**
     * Kept as text, unlike the int column price in MLDraw, and this class never parses it.
     */
    private String columnPrice;
    private long drawDate;
    private int status;
    private long salesStart;
    private long salesEnd;
    private boolean winnersLoaded;
    private long totalColumns;
    private long totalColumns1;
    private String results;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDrawNumber() {
        return drawNumber;
    }

    public void setDrawNumber(int drawNumber) {
        this.drawNumber = drawNumber;
    }

    public String getColumnPrice() {
        return columnPrice;
    }

    public void setColumnPrice(String columnPrice) {
        this.columnPrice = columnPrice;
    }

    public long getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(long drawDate) {
        this.drawDate = drawDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSalesStart() {
        return salesStart;
    }

    public void setSalesStart(long salesStart) {
        this.salesStart = salesStart;
    }

    public long getSalesEnd() {
        return salesEnd;
    }

    public void setSalesEnd(long salesEnd) {
        this.salesEnd = salesEnd;
    }

    public boolean isWinnersLoaded() {
        return winnersLoaded;
    }

    public void setWinnersLoaded(boolean winnersLoaded) {
        this.winnersLoaded = winnersLoaded;
    }

    public long getTotalColumns() {
        return totalColumns;
    }

    public void setTotalColumns(long totalColumns) {
        this.totalColumns = totalColumns;
    }

    public long getTotalColumns1() {
        return totalColumns1;
    }

    public void setTotalColumns1(long totalColumns1) {
        this.totalColumns1 = totalColumns1;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    /**
     * Works like the MLDraw version: it makes one Number per comma separated value with its id
     * set. Empty results give null, and a value that isn't a plain long throws
     * NumberFormatException.
     */
    public ArrayList<Number> getResultsAsNumbers() {
        if (!DateUtils.isEmpty(results)) {
            String[] split = results.split(",");
            ArrayList<Number> numbers = new ArrayList<Number>();
            for (int i = 0; i < split.length; i++) {
                Number number = new Number();
                number.id = Long.parseLong(split[i]);
                numbers.add(number);
            }

            return numbers;
        }
        else {
            return null;
        }
    }

    public long getJackpot() {
        return jackpot;
    }

    public void setJackpot(long jackpot) {
        this.jackpot = jackpot;
    }
}
