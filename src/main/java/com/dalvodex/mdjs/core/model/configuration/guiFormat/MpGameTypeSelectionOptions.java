/*
 * Carries alignment, calendar, keyboard and panel as int settings plus a message string for game
 * type selection; setters store any value unchecked, and unset ints read back as 0 and an unset
 * message as null.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

public class MpGameTypeSelectionOptions
{

    /**
     * Stored as an int, unlike the string alignment that MpSelectionOptions parses on read, so
     * reading it here can never fail.
     */
    private int    alignment;
    private int    calendar;
    private int    keyboard;
    private String message;
    private int    panel;

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    public int getCalendar()
    {
        return calendar;
    }

    public void setCalendar(int calendar)
    {
        this.calendar = calendar;
    }

    public int getKeyboard()
    {
        return keyboard;
    }

    public void setKeyboard(int keyboard)
    {
        this.keyboard = keyboard;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public int getPanel()
    {
        return panel;
    }

    public void setPanel(int panel)
    {
        this.panel = panel;
    }

}
