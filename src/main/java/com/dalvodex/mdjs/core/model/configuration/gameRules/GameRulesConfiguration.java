/*
 * Collects the full rule set for one game: identity, costs, panel limits, draw settings,
 * divisions, panels, system rules, and the option and multiplier lists. Some numeric values are
 * kept as strings and parsed on read, with 0 as the fallback. Others are boxed Integer or Double
 * fields that are unboxed in their getters. The constructor creates both option lists, so they
 * start empty and non-null; every other reference field starts as null.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.MultiplierOption;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;

import java.util.ArrayList;

public class GameRulesConfiguration {

    // Properties
    private double[] additionalGameCosts;
    /**
     * Kept as text. getCostPerColumn parses it as a double each time it is called.
     */
    private String costPerColumn;
    private ArrayList<Division> divisions;
    private String gameFamily;
    /**
     * These boxed fields start as null. Their int and double getters unbox them, so they must be
     * set before they are read.
     */
    private Integer gameId;
    private String gameName;
    private String gameSettingsID;
    private String gameVersion;
    private Integer maxNumberOfPanels;
    private Integer minNumberOfPanels;
    private MultipleDraws multipleDraws;
    private FutureDraws futureDraws;
    private int multiplier;
    private ArrayList<Panel> panels;
    private Double secondaryGameCost;
    private Integer secondaryGameId;
    private String secondaryGameLabel;
    private SystemRules systemRules;

    private ArrayList<Option> options;
    private ArrayList<MultiplierOption> multiplierOptions;

    // Constructor
    public GameRulesConfiguration() {
        // Creating the lists here means callers can add options without a null check, as long as
        // no setter has replaced them with null.
        options = new ArrayList<>();
        multiplierOptions = new ArrayList<>();
    }

    public double[] getAdditionalGameCosts() {
        return additionalGameCosts;
    }

    public void setAdditionalGameCosts(double[] additionalGameCosts) {
        this.additionalGameCosts = additionalGameCosts;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * A null version returns 0 without printing a trace. Only text that does not parse goes
     * through the catch block.
     */
    public int getGameVersion() {
        try {
            if (gameVersion != null) {
                return Integer.parseInt(gameVersion);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public ArrayList<MultiplierOption> getMultiplierOptions() {
        return multiplierOptions;
    }

    public void setMultiplierOptions(ArrayList<MultiplierOption> multiplierOptions) {
        this.multiplierOptions = multiplierOptions;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
    }

    /**
     * Double.parseDouble(null) throws NullPointerException and bad text throws
     * NumberFormatException. Both are caught and give 0.0. For example, "2.50" gives 2.5.
     */
    public Double getCostPerColumn() {
        try {
            return Double.parseDouble(costPerColumn);
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    public void setCostPerColumn(String costPerColumn) {
        this.costPerColumn = costPerColumn;
    }

    public String getGameFamily() {
        return gameFamily;
    }

    public void setGameFamily(String gameFamily) {
        this.gameFamily = gameFamily;
    }

    /**
     * Unboxes gameId. If setGameId was never called, this throws NullPointerException, which also
     * stops GameRulesConfig's lookup loop.
     */
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public MultipleDraws getMultipleDraws() {
        return multipleDraws;
    }

    public void setMultipleDraws(MultipleDraws multipleDraws) {
        this.multipleDraws = multipleDraws;
    }

    public int getMaxNumberOfPanels() {
        return maxNumberOfPanels;
    }

    public void setMaxNumberOfPanels(int maxNumberOfPanels) {
        this.maxNumberOfPanels = maxNumberOfPanels;
    }

    public int getMinNumberOfPanels() {
        return minNumberOfPanels;
    }

    public void setMinNumberOfPanels(int minNumberOfPanels) {
        this.minNumberOfPanels = minNumberOfPanels;
    }

    public ArrayList<Panel> getPanels() {
        return panels;
    }

    public void setPanels(ArrayList<Panel> panels) {
        this.panels = panels;
    }

    public SystemRules getSystemRules() {
        return systemRules;
    }

    public void setSystemRules(SystemRules systemRules) {
        this.systemRules = systemRules;
    }

    public ArrayList<Division> getDivisions() {
        return divisions;
    }

    public void setDivisions(ArrayList<Division> divisions) {
        this.divisions = divisions;
    }

    public String getSecondaryGameLabel() {
        return secondaryGameLabel;
    }

    public void setSecondaryGameLabel(String secondaryGameLabel) {
        this.secondaryGameLabel = secondaryGameLabel;
    }

    /**
     * The field is an Integer, so String.valueOf(Object) is chosen. An unset id therefore returns
     * the text "null" rather than throwing; 7 returns "7".
     */
    public String getSecondaryGameId() {
        return String.valueOf(secondaryGameId);
    }

    public void setSecondaryGameId(int secondaryGameId) {
        this.secondaryGameId = secondaryGameId;
    }

    /**
     * Unboxes the Double, so an unset cost throws NullPointerException instead of returning 0.
     */
    public double getSecondaryGameCost() {
        return secondaryGameCost;
    }

    public void setSecondaryGameCost(double secondaryGameCost) {
        this.secondaryGameCost = secondaryGameCost;
    }

    public FutureDraws getFutureDraws() {
        return futureDraws;
    }

    public void setFutureDraws(FutureDraws futureDraws) {
        this.futureDraws = futureDraws;
    }

    public String getGameSettingsID() {
        return gameSettingsID;
    }

    public void setGameSettingsID(String gameSettingsID) {
        this.gameSettingsID = gameSettingsID;
    }
}
