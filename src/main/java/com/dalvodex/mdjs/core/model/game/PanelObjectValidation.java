/*
 * Mutable holder for one panel's validation settings: five int settings, plus lists of boards,
 * x-pick multipliers and toggle options. Getters hand back the stored list itself, and setters
 * store the caller's list reference. Edits made through either side therefore change this object's
 * state.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * PanelObjectValidation
 */
public class PanelObjectValidation
{

    private int system;
    private int gameType;
    private int multiplier;
    private int selectionType;
    private int panelNumber;

    /**
     * The lists are created at declaration, so an object that no setter has touched still returns
     * empty lists, not null.
     */
    private ArrayList<BoardObjectValidation> boards = new ArrayList<>();
    private ArrayList<XPickMultiplier> xPickMultiplier = new ArrayList<>();
    private ArrayList<ToggleOption> toggleOptions = new ArrayList<>();

    /**
     * The plural getter and the singular setter act on the same xPickMultiplier field.
     */
    public ArrayList<XPickMultiplier> getxPickMultipliers()
    {
        return xPickMultiplier;
    }

    public void setxPickMultiplier(final ArrayList<XPickMultiplier> xPickMultiplier)
    {
        this.xPickMultiplier = xPickMultiplier;
    }

    public ArrayList<ToggleOption> getToggleOptions()
    {
        return toggleOptions;
    }

    public void setToggleOptions(final ArrayList<ToggleOption> toggleOptions)
    {
        this.toggleOptions = toggleOptions;
    }

    public int getSystem()
    {
        return system;
    }

    public void setSystem(final int system)
    {
        this.system = system;
    }

    public int getGameType()
    {
        return gameType;
    }

    public void setGameType(final int gameType)
    {
        this.gameType = gameType;
    }

    public int getMultiplier()
    {
        return multiplier;
    }

    public void setMultiplier(final int multiplier)
    {
        this.multiplier = multiplier;
    }

    public int getSelectionType()
    {
        return selectionType;
    }

    public void setSelectionType(final int selectionType)
    {
        this.selectionType = selectionType;
    }

    public int getPanelNumber()
    {
        return panelNumber;
    }

    public void setPanelNumber(final int panelNumber)
    {
        this.panelNumber = panelNumber;
    }

    public ArrayList<BoardObjectValidation> getBoards()
    {
        return boards;
    }

    public void setBoards(final ArrayList<BoardObjectValidation> boards)
    {
        this.boards = boards;
    }
}
