package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

/**
 * Layer entries are kept unparsed. layerId and layerPlaybackOrder are raw Objects whose runtime
 * type depends on the deserializer, so callers must check it before casting.
 */
public class TileLayer implements Serializable
{
    /**
     * Changing this id breaks deserializing previously stored TileLayer objects.
     */
    private static final long serialVersionUID = -7165429385905669622L;

    /**
     * The id of the layer.
     */
    private Object            layerId;

    /**
     * The order of the layer
     */
    private Object            layerPlaybackOrder;

    /**
     * The position of the text. Possible values: <br>
     * <ul>
     * <li>0: Top
     * <li>1: Left
     * <li>2: Right
     * <li>3: Hidden
     * </ul>
     */
    private String            layerPosition;

    /**
     * The subtext which should be shown.
     */
    private String            layerSubtext;

    /**
     * The text which should be shown.
     */
    private String            layerText;

    /**
     * The type of the layer. Possible values: <br>
     * <ul>
     * <li>0: None
     * <li>1: News
     * <li>2: RichMedia
     * <li>3: Results
     * </ul>
     */
    private String            layerType;

    public Object getLayerId()
    {
        return layerId;
    }

    public void setLayerId(Object layerId)
    {
        this.layerId = layerId;
    }

    public Object getLayerPlaybackOrder()
    {
        return layerPlaybackOrder;
    }

    public void setLayerPlaybackOrder(Object layerPlaybackOrder)
    {
        this.layerPlaybackOrder = layerPlaybackOrder;
    }

    /**
     * Raw String, which unlike PageTile gets no numeric fallback, so it may be null.
     */
    public String getLayerPosition()
    {
        return layerPosition;
    }

    public void setLayerPosition(String layerPosition)
    {
        this.layerPosition = layerPosition;
    }

    public String getLayerSubtext()
    {
        return layerSubtext;
    }

    public void setLayerSubtext(String layerSubtext)
    {
        this.layerSubtext = layerSubtext;
    }

    public String getLayerText()
    {
        return layerText;
    }

    public void setLayerText(String layerText)
    {
        this.layerText = layerText;
    }

    /**
     * Returned as the raw String, not parsed, so comparisons against the listed codes must use "0"
     * to "3" as text.
     */
    public String getLayerType()
    {
        return layerType;
    }

    public void setLayerType(String layerType)
    {
        this.layerType = layerType;
    }

    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

}
