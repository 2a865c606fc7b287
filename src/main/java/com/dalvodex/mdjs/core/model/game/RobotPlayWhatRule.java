/*
 * Public record of an id, one string value and an enabled flag.
 */
package com.dalvodex.mdjs.core.model.game;

public class RobotPlayWhatRule
{
    public long id;
    public String value;
    public boolean isEnabled;
}
