package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.SidebarPosition;

import java.io.Serializable;

/**
 * Visibility flags for the sidebar buttons. Only the exact value 1 counts as visible, and anything
 * unparsable reads as 0, meaning invisible.
 */
public class SidebarOptions implements Serializable
{
    /**
     * Changing this id breaks reading previously serialized SidebarOptions.
     */
    private static final long serialVersionUID = -6699518415447079034L;

    /**
     * Whether or not, the button for the showing all the sides should be visible. <br>
     * 0: Invisible <br>
     * 1: Visible
     */
    private String            all;

    /**
     * Whether or not, the button for the details should be visible. <br>
     * 0: Invisible <br>
     * 1: Visible
     */
    private String            details;

    /**
     * Whether or not, the button for the info should be visible. <br>
     * 0: Invisible <br>
     * 1: Visible
     */
    private String            info;

    /**
     * Whether or not, the button for the sharing should be visible. <br>
     * 0: Invisible <br>
     * 1: Visible
     */
    private String            share;

    /**
     * Whether or not, the button for the statistics should be visible. <br>
     * 0: Invisible <br>
     * 1: Visible
     */
    private String            statistics;

    /**
     * Parse-or-0 conversion. A null flag therefore hides the button.
     */
    public int getAll()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(all);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setAll(String all)
    {
        this.all = all;
    }

    /**
     * Parse-or-0 conversion. A null flag therefore hides the button.
     */
    public int getDetails()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(details);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setDetails(String details)
    {
        this.details = details;
    }

    /**
     * Parse-or-0 conversion. A null flag therefore hides the button.
     */
    public int getInfo()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(info);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    /**
     * Parse-or-0 conversion. A null flag therefore hides the button.
     */
    public int getShare()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(share);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setShare(String share)
    {
        this.share = share;
    }

    /**
     * Parse-or-0 conversion. A null flag therefore hides the button.
     */
    public int getStatistics()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(statistics);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setStatistics(String statistics)
    {
        this.statistics = statistics;
    }

    /**
     * Reports whether at least one button at the given position is visible. A null position throws
     * NullPointerException at the switch. Values such as 2 do not count as visible.
     */
    public boolean isOptionsAvailableForPosition(SidebarPosition position)
    {
        boolean ret = false;

        switch (position)
        {
            case Top:
            {
                // top options are info & stats
                if (getInfo() == 1 || getStatistics() == 1)
                    ret = true;

                break;
            }

            case Bottom:
            {
                // bottom options are all, details & share
                if (getAll() == 1 || getDetails() == 1 || getShare() == 1)
                    ret = true;
                break;
            }

            default:
                // positions other than top and bottom have no options
                break;
        }

        return ret;
    }

}
