/*
 * Holds a single public int points count, mPoints, with no accessors.
 */
package com.dalvodex.mdjs.core.model.game;

public class Loyalty {
    public int mPoints;
}
