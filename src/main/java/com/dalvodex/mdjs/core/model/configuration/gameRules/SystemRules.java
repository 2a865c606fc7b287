/*
 * Holds a game's system-level rules: id, cost, panels, draw settings, winning-number definition,
 * and two text fields decoded on demand. setAdditionalGamesSelectionRules parses bracketed integer
 * lists into nested lists as soon as the text is set. getAdditionalGamesTypesHashMap cleans a
 * multi-line, JSON-like string and parses it with Gson into a type/title pair.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import com.google.gson.Gson;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemRules {

    private String gameId;
    private String costPerColumn;
    /**
     * Filled only by the String setter below. Each inner list holds the integers found in one
     * bracketed match.
     */
    private ArrayList<ArrayList<Integer>> additionalGamesSelectionRules;
    /**
     * Raw text that becomes valid JSON only after the cleanup in getAdditionalGamesTypesHashMap.
     */
    private String additionalGamesTypesMap;
    private String numberOfPanels;
    private String scripts;
    private String statisticsCharts;
    private String gameName;
    private ArrayList<Panel> panels;
    private ArrayList<ExtraOption> extraOptions;
    private FutureDraws futureDraws;
    private MultipleDraws multipleDraws;
    private WinningNumbersDefinition winningNumbersDefinition;

    /**
     * A null or non-numeric id gives 0 and prints the stack trace. The same applies to
     * getNumberOfPanels.
     */
    public int getGameId() {
        try {
            return Integer.parseInt(gameId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getCostPerColumn() {
        return costPerColumn;
    }

    public void setCostPerColumn(String costPerColumn) {
        this.costPerColumn = costPerColumn;
    }

    public int getNumberOfPanels() {
        try {
            return Integer.parseInt(numberOfPanels);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setNumberOfPanels(String numberOfPanels) {
        this.numberOfPanels = numberOfPanels;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getScripts() {
        return scripts;
    }

    public void setScripts(String scripts) {
        this.scripts = scripts;
    }

    public String getStatisticsCharts() {
        return statisticsCharts;
    }

    public void setStatisticsCharts(String statisticsCharts) {
        this.statisticsCharts = statisticsCharts;
    }

    /**
     * The map must be set, because the cleanup calls methods on it directly.
     */
    public AdditionalGamesTypes getAdditionalGamesTypesHashMap() {
        // CRLF breaks become commas, then a comma right after "{" or right before "}" is dropped.
        // After that the text is trimmed and runs of spaces are collapsed. For example,
        // "{\r\n"type":"a"\r\n}" becomes "{,"type":"a",}" and then "{"type":"a"}".
        String correctedMap = additionalGamesTypesMap
                .replaceAll("\r\n", ",")
                .replaceAll("\\{,", "{")
                .replaceAll(",\\}", "}")
                .trim()
                .replaceAll(" +", " ");
        Logger.debug("CORRECTED", correctedMap);
        return new Gson().fromJson(correctedMap, AdditionalGamesTypes.class);
    }

    public String getAdditionalGamesTypesMap() {
        return additionalGamesTypesMap;
    }

    public void setAdditionalGamesTypesMap(String additionalGamesTypesMap) {
        this.additionalGamesTypesMap = additionalGamesTypesMap;
    }

    public ArrayList<ArrayList<Integer>> getAdditionalGamesSelectionRules() {
        return additionalGamesSelectionRules;
    }

    /**
     * The text must be non-null, and each number must be plain digits with no spaces. For example,
     * "1, 2" makes parseInt(" 2") throw NumberFormatException. That exception is not caught, so
     * the field keeps its old value.
     */
    public void setAdditionalGamesSelectionRules(String additionalGamesSelectionRules) {
        ArrayList<ArrayList<Integer>> tmp = new ArrayList<>();

        // ".*" is greedy and "." does not match line breaks, so each match runs from the first "["
        // to the last "]" on the same line. "[1,2]\n[3]" gives two matches, while "[[1,2],[3]]" on
        // one line gives a single match.
        Pattern p = Pattern.compile("\\[.*]");
        Matcher m = p.matcher(additionalGamesSelectionRules);

        while (m.find()) {
            String tmpLine = m.group();
            // Removing every bracket flattens nesting within a match. So "[[1,2],[3]]" becomes
            // "1,2,3", which gives a single list [1, 2, 3].
            tmpLine = tmpLine.replaceAll("\\[", "");
            tmpLine = tmpLine.replaceAll("\\]", "");
            ArrayList<Integer> tmpAdditionalSelectionRules = new ArrayList<>();
            // An empty pair "[]" still adds an empty inner list, which keeps the outer list
            // aligned with the bracketed groups in the text.
            if (!tmpLine.equalsIgnoreCase("")) {
                String[] tmparr = tmpLine.split(",");
                for (String aTmparr : tmparr) {
                    tmpAdditionalSelectionRules.add(Integer.parseInt(aTmparr));
                }
            }
            tmp.add(tmpAdditionalSelectionRules);
        }
        this.additionalGamesSelectionRules = tmp;
    }

    public ArrayList<Panel> getPanels() {
        return panels;
    }

    public void setPanels(ArrayList<Panel> panels) {
        this.panels = panels;
    }

    public ArrayList<ExtraOption> getExtraOptions() {
        return extraOptions;
    }

    public void setExtraOptions(ArrayList<ExtraOption> extraOptions) {
        this.extraOptions = extraOptions;
    }

    public MultipleDraws getMultipleDraws() {
        return multipleDraws;
    }

    public void setMultipleDraws(MultipleDraws multipleDraws) {
        this.multipleDraws = multipleDraws;
    }

    public FutureDraws getFutureDraws() {
        return futureDraws;
    }

    public void setFutureDraws(FutureDraws futureDraws) {
        this.futureDraws = futureDraws;
    }

    public WinningNumbersDefinition getWinningNumbersDefinition() {
        return winningNumbersDefinition;
    }

    public void setWinningNumbersDefinition(WinningNumbersDefinition winningNumbersDefinition) {
        this.winningNumbersDefinition = winningNumbersDefinition;
    }

    /**
     * Gson target for the cleaned map text. JSON keys "type" and "title" fill these fields; any
     * other keys are ignored.
     */
    public static class AdditionalGamesTypes {
        public String type;
        public String title;
    }
}
