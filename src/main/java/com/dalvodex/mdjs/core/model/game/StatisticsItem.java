/*
 * Carries the same public counts and Number as StatisticsData, plus a localized position string.
 */
package com.dalvodex.mdjs.core.model.game;

import java.io.Serializable;

public class StatisticsItem implements Serializable
{
    /**
     * A fixed id keeps serialized items readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -8599559685895632438L;

    public int repeats;
    public int delay;
    public Number number;
    public String localizedPosition;
}
