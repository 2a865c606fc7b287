package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lobby page configuration. pageTiles is never initialised here, so getPageTiles returns null
 * until it is set.
 */
public class Page implements Serializable
{
    /**
     * Altering this breaks reading previously serialized Page objects.
     */
    private static final long serialVersionUID = -93105481681364461L;

    /**
     * The id of the page.
     */
    private String            pageId;

    /**
     * The position of the title. Possible values: <br>
     * <ul>
     * <li>0: Top
     * <li>1: Left
     * <li>2: Right
     * <li>3: Hidden
     * </ul>
     */
    private String            pagePosition;

    /**
     * The template which should be used. Possible values: <br>
     * <ul>
     * <li>LobbyTwoBigTiles
     * <li>LobbyFourSmallTiles
     * <li>LobbyNineVerySmallTiles
     * <li>LobbyCreditsFullScreen
     * <li>LobbySliderFullScreen
     * <li>LobbyBigSmallSixTiles
     * </ul>
     */
    private String            pageTemplate;

    /**
     * List of {@link PageTile} objects.
     */
    private ArrayList<PageTile>   pageTiles;

    /**
     * A missing or non-numeric id prints a trace and returns 0.
     */
    public int getPageId()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(pageId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setPageId(String pageId)
    {
        this.pageId = pageId;
    }

    /**
     * Parse failure returns 0, which is Top, so a bad value displays the title at the top rather
     * than hidden.
     */
    public int getPagePosition()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(pagePosition);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setPagePosition(String pagePosition)
    {
        this.pagePosition = pagePosition;
    }

    public String getPageTemplate()
    {
        return pageTemplate;
    }

    public void setPageTemplate(String pageTemplate)
    {
        this.pageTemplate = pageTemplate;
    }

    public ArrayList<PageTile> getPageTiles()
    {
        return pageTiles;
    }

    public void setPageTiles(ArrayList<PageTile> pageTiles)
    {
        this.pageTiles = pageTiles;
    }

}
