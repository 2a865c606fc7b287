/*
 * Holds a list of RaffleAdvanced entries that starts empty rather than null. The setter replaces
 * the whole list and can set it to null; the getter returns the stored list itself.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class RafflesAdvModel
{
    private ArrayList<RaffleAdvanced> rafflesAdvanced = new ArrayList<>();

    /**
     * Public Methods
     */
    public ArrayList<RaffleAdvanced> getRafflesAdvanced() {
        return rafflesAdvanced;
    }

    public void setRafflesAdvanced(ArrayList<RaffleAdvanced> rafflesAdvanced) {
        this.rafflesAdvanced = rafflesAdvanced;
    }
}
