package com.dalvodex.mdjs.util.comparator;

import com.dalvodex.mdjs.core.model.game.GameTypeFilter;

import java.util.Comparator;

/**
 * Sorts game-type filters alphabetically by game name, ignoring case.
 */
public class GameTypeFilterComparator implements Comparator<GameTypeFilter>
{
    /**
     * Names differing only in case compare equal and keep their input order in a stable sort.
     */
    @Override
    public int compare(GameTypeFilter g1, GameTypeFilter g2)
    {
        // A null game name throws.
        return g1.getGameName().compareToIgnoreCase(g2.getGameName());
    }
}
