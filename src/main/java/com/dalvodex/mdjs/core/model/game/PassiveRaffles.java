/*
 * Holds a list of raffle strings that starts empty. The getter returns the live list, and the
 * setter swaps in the caller's list.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * PassiveRaffles
 */
public class PassiveRaffles
{
    //Fields
    private ArrayList<String> raffles = new ArrayList<String>();

    //Getters and Setters
    public ArrayList<String> getRaffles()
    {
        return raffles;
    }

    public void setRaffles(final ArrayList<String> raffles)
    {
        this.raffles = raffles;
    }
    
}
