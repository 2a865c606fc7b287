/*
 * Holds option toggles and looks one up by game id.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.util.ArrayList;

public class OptionTogglesConfig
{
    /**
     * Starts empty, not null, so lookup works before a list is set.
     */
    private ArrayList<OptionToggle> optionToggles = new ArrayList<OptionToggle>();

    public ArrayList<OptionToggle> getOptionToggles()
    {
        return optionToggles;
    }

    public void setOptionToggles(ArrayList<OptionToggle> optionToggles)
    {
        this.optionToggles = optionToggles;
    }

    public OptionToggle getOptionToggleByGameLobbyID(int gameId)
    {
        // Returns the first match, so later duplicates are never reached, or null if none match.
        for (int i = 0; i < optionToggles.size(); i++)
        {
            if (optionToggles.get(i).getGameId() == gameId)
            {
                return optionToggles.get(i);
            }
        }

        return null;
    }

}
