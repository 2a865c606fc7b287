/*
 * Public record of an id, a value and a flag, plus a list of day strings that starts empty.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class RobotPlayWhenRule
{
    public long id;
    public String value;
    public boolean isEnabled;

    public ArrayList<String> days = new ArrayList<>();
}
