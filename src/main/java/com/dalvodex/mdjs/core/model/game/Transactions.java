package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * This class is part of the game players Transaction entity and it contains
 * the available Transactions of the player.
 */
public class Transactions
{
    /**
     * Null until set, so an empty history and a missing one must both be handled by callers.
     */
    private ArrayList<PlayerTrail> PlayerTrail;

    /**
     * Methods
     **/
    public ArrayList<PlayerTrail> getPlayerTrail() {
        return PlayerTrail;
    }

    public void setPlayerTrail(ArrayList<PlayerTrail> playerTrail) {
        PlayerTrail = playerTrail;
    }
}
