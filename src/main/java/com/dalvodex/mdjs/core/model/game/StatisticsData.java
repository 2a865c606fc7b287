/*
 * Serializable record of repeat and delay counts and a Number, with public fields and no methods.
 */
package com.dalvodex.mdjs.core.model.game;

import java.io.Serializable;

public class StatisticsData implements Serializable
{
    public int repeats;
    public int delay;
    public Number number;
}
