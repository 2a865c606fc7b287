/*
 * Abstract serializable base whose subclasses must supply draw information text, built with an
 * Android Context, and two lists of StatisticsItem.
 */
package com.dalvodex.mdjs.core.model.game;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class encapsulates the game statistics.
 */
public abstract class Statistics implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 2598323722432159530L;

    /**
     * Methods
     **/
    public abstract String getDrawInfo(Context context);

    public abstract ArrayList<StatisticsItem> getNumbers();

    public abstract ArrayList<StatisticsItem> getExtraNumbers();
}
