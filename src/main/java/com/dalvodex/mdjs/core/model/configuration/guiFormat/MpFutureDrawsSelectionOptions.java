/*
 * Carries the calendar, keyboard and panel int settings and a message string for future draw
 * selection as a plain mutable bean; nothing is validated, so unset ints read back as 0 and an
 * unset message as null.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

public class MpFutureDrawsSelectionOptions
{

    private int    calendar;
    private int    keyboard;
    private String message;
    private int    panel;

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
