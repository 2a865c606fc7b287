/*
 * Holds selection display settings as strings and converts all of them but the message to int on
 * each read. Each int getter runs Integer.parseInt on its field and returns 0 when the text is
 * null or not a whole number, printing the stack trace instead of throwing, so bad input surfaces
 * only when read and again on every read.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

public class MpSelectionOptions implements Serializable
{

    /**
     * Set explicitly so that Java serialization does not compute its own value, which would change
     * with any edit to the class.
     */
    private static final long serialVersionUID = 537246342691850857L;

    /**
     * The alignment of the numbers. <br>
     * Static values:
     * <ul>
     * <li>0: num-left
     * <li>1: num-center
     * <li>2: num-right
     * <li>3: num-justify
     * </ul>
     */
    private String            alignment;

    private String            calendar;

    private String            keyboard;

    /** The message which should be shown for the amount of picked numbers. */
    private String            message;

    private String            panel;

    public int getAlignment()
    {
        // Starts at 0 so a failed parse returns 0; for example "2" gives 2, while null, "" or " 2"
        // (parseInt does not trim) all give 0, the same as an explicit "0".
        int ret = 0;
        try
        {
            ret = Integer.parseInt(alignment);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setAlignment(String alignment)
    {
        this.alignment = alignment;
    }

    public int getCalendar()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(calendar);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setCalendar(String calendar)
    {
        this.calendar = calendar;
    }

    public int getKeyboard()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(keyboard);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setKeyboard(String keyboard)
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
        int ret = 0;
        try
        {
            ret = Integer.parseInt(panel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setPanel(String panel)
    {
        this.panel = panel;
    }

}
