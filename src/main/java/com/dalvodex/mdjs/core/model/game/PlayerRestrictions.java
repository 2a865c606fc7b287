/*
 * Wraps a list of PlayerRestriction entries in a field named like its type. The getter and setter
 * pass the list reference without copying.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class PlayerRestrictions {
    private ArrayList<PlayerRestriction> PlayerRestriction;

    public ArrayList<PlayerRestriction> getPlayerRestriction() {
        return PlayerRestriction;
    }

    public void setPlayerRestriction(ArrayList<PlayerRestriction> PlayerRestriction) {
        this.PlayerRestriction = PlayerRestriction;
    }
}
