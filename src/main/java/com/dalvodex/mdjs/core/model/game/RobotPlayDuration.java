/*
 * Public record of an id, an enabled flag and two strings, day and value.
 */
package com.dalvodex.mdjs.core.model.game;

public class RobotPlayDuration
{
    public long id;
    public boolean isEnabled;

    public String day;
    public String value;
}
