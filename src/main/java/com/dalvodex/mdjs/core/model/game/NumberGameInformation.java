/*
 * Holds a game id with its next draw and its past draws, and has no methods.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class NumberGameInformation
{
    public long mId;
    public NextDraw mNextDraw;
    public ArrayList<PastDraw> mPastDraws;
}
