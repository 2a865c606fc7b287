package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.TileType;
import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tile settings with String-backed numbers. tileLayers stays null until it is set.
 */
public class PageTile implements Serializable
{
    /**
     * Changing this invalidates previously serialized PageTile data.
     */
    private static final long serialVersionUID = 2934126299499736078L;

    /**
     * The background color of the Tile. Hexadecimal value i.e: #000000
     */
    private String            tileBackgroundColor;

    /** The link of the background image. Full URL to the image. */
    private String            tileBackgroundImage;

    /** The URL of the background image. Full URL to the image. */
    private String            tileBackgroundImageURL;

    /**
     * The id of the game which should be shown.
     */
    private String            tileGameId;

    /**
     * List of {@link TileLayer} objects.
     */
    private ArrayList<TileLayer> tileLayers;

    /**
     * The position of the title. Possible values: <br>
     * <ul>
     * <li>0: Top
     * <li>1: Left
     * <li>2: Right
     * <li>3: Hidden
     * </ul>
     */
    private String            tilePosition;

    /**
     * The size of the Tile. Possible values: <br>
     * <ul>
     * <li>1: Big
     * <li>2: Small
     * </ul>
     */
    private String            tileSize;

    /** The subtitle which should be shown. */
    private String            tileSubtitle;

    /**
     * The color of the text. Hexadecimal value i.e: #000000
     */
    private String            tileTextColor;

    /** The title which should be shown. */
    private String            tileTitle;

    /**
     * The type of the Tile. <br>
     * Possible values:
     * <ul>
     * <li>Default
     * <li>MultiLayer
     * <li>Video
     * <li>Special
     * </ul>
     */
    private String            tileType;

    /**
     * The link. Possible values: <br>
     * <ul>
     * <li>Full URL
     * <li>Predefined Tile URL
     * </ul>
     */
    private String            tileURL;

    public String getTileBackgroundColor()
    {
        return tileBackgroundColor;
    }

    public void setTileBackgroundColor(String tileBackgroundColor)
    {
        this.tileBackgroundColor = tileBackgroundColor;
    }

    public String getTileBackgroundImage()
    {
        return tileBackgroundImage;
    }

    public void setTileBackgroundImage(String tileBackgroundImage)
    {
        this.tileBackgroundImage = tileBackgroundImage;
    }

    // ensuring background image url does not have blank spaces in it
    public String getTileBackgroundImageURL()
    {
        // Only spaces are escaped. For example, "a b.png" becomes "a%20b.png", while other unsafe
        // characters pass unchanged. Null or empty values are returned as stored.
        if (!DateUtils.isEmpty(tileBackgroundImageURL))
            return tileBackgroundImageURL.replace(" ", "%20");

        return tileBackgroundImageURL;
    }

    public void setTileBackgroundImageURL(String tileBackgroundImageURL)
    {
        this.tileBackgroundImageURL = tileBackgroundImageURL;
    }

    public String getTileTextColor()
    {
        return tileTextColor;
    }

    public void setTileTextColor(String tileTextColor)
    {
        this.tileTextColor = tileTextColor;
    }

    /**
     * A game id that fails to parse returns 0, so the lookup finds the toggle with id 0, if one
     * exists.
     */
    public int getTileGameId()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(tileGameId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setTileGameId(String tileGameId)
    {
        this.tileGameId = tileGameId;
    }

    public ArrayList<TileLayer> getTileLayers()
    {
        return tileLayers;
    }

    public void setTileLayers(ArrayList<TileLayer> tileLayers)
    {
        this.tileLayers = tileLayers;
    }

    /**
     * Falls back to 0, which is Top, on null or non-numeric input.
     */
    public int getTilePosition()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(tilePosition);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setTilePosition(String tilePosition)
    {
        this.tilePosition = tilePosition;
    }

    /**
     * Fallback 0 is neither Big (1) nor Small (2), so callers see an out-of-range size.
     */
    public int getTileSize()
    {
        int ret = 0;
        try
        {
            ret = Integer.parseInt(tileSize);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setTileSize(String tileSize)
    {
        this.tileSize = tileSize;
    }

    public String getTileSubtitle()
    {
        return tileSubtitle;
    }

    public void setTileSubtitle(String tileSubtitle)
    {
        this.tileSubtitle = tileSubtitle;
    }

    public String getTileTitle()
    {
        return tileTitle;
    }

    public void setTileTitle(String tileTitle)
    {
        this.tileTitle = tileTitle;
    }

    public TileType getTileType()
    {
        // falls back to Default when the configured value is not a known type
        TileType ret;
        try
        {
            // valueOf is case-sensitive and throws on null, so "video" or a missing type both
            // become Default.
            ret = TileType.valueOf(tileType);
        }
        catch (Exception e)
        {
            ret = TileType.Default;
        }
        return ret;
    }

    public void setTileType(String tileType)
    {
        this.tileType = tileType;
    }

    public String getTileURL()
    {
        return tileURL;
    }

    public void setTileURL(String tileURL)
    {
        this.tileURL = tileURL;
    }

}
