/*
 * Public record of an on flag, an id and two string values.
 */
package com.dalvodex.mdjs.core.model.game;

public class RobotPlayRule
{
    public boolean isOn;
    public long mId;

    public String mValueOne;
    public String mValueTwo;
}
