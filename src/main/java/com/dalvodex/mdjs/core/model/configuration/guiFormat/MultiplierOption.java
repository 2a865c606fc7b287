/*
 * Describes one multiplier option, with its id, name, cost and enabled flag, plus an ordered list
 * of child items, and finds a child's index by its cost value. The child list starts empty, but
 * the setter may replace it with any list, null included, which getPositionByValue tolerates.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

/**
 * A multiplier option of a column, with its composite child items.
 */
public class MultiplierOption {

    private int optionId;
    private String optionName;
    private int cost;
    private boolean enabled;
    private ArrayList<CompositeMultiplierChildItem> compositeMultiplierChildItems = new ArrayList<CompositeMultiplierChildItem>();

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ArrayList<CompositeMultiplierChildItem> getCompositeMultiplierChildItems() {
        return compositeMultiplierChildItems;
    }

    public void setCompositeMultiplierChildItems(ArrayList<CompositeMultiplierChildItem> compositeMultiplierChildItems) {
        this.compositeMultiplierChildItems = compositeMultiplierChildItems;
    }

    /**
     * Position of the first child item whose cost value equals the given value, or -1.
     */
    public int getPositionByValue(int value) {
        if (compositeMultiplierChildItems != null) {
            for (int i = 0; i < compositeMultiplierChildItems.size(); i++) {
                if (compositeMultiplierChildItems.get(i).getCostValue() == value) {
                    return i;
                }
            }
        }
        return -1;
    }
}
