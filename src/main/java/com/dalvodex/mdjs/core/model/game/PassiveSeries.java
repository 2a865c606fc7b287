/*
 * Holds a list of Integer series values behind getRaffles and setRaffles. It starts empty, and
 * both methods share the list reference.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * PassiveSeries
 */
public class PassiveSeries
{

    //Fields
    private ArrayList<Integer> series = new ArrayList<Integer>();

    //Getters and Setters
    public ArrayList<Integer> getRaffles()
    {
        return series;
    }

    public void setRaffles(final ArrayList<Integer> series)
    {
        this.series = series;
    }
}
