/*
 * Describes one setup entry with its display texts, colors, logos, grid size, rules, presentation
 * settings and a list of layers; getLayerByLayerType picks one layer out of that list.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.ContentType;
import com.dalvodex.mdjs.core.enumeration.GameFamily;
import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.enumeration.LayerType;

import java.util.ArrayList;

public class Content {
    public static final String CONTENT_ID_EXTRA = "content_id";

    public long contentId;
    public ContentType type;
    public String url;
    public String title;
    public String subtitle;
    public String promo;
    public String backgroundColor;
    public String backgroundImage;
    public String logo;
    public String secondaryLogo;
    public int position;
    public GameType gameType;
    public GameFamily gameFamily;
    public Size size;
    public ArrayList<Layer> layers;
    public Rules rules;
    public PresentationInterface presentationInterface;

    /**
     * Scans layers in list order and returns the first whose type matches by identity, so later
     * layers of the same type are never returned; gives null when none matches, and layers must be
     * non-null or the loop throws.
     */
    public Layer getLayerByLayerType(LayerType layerType) {
        for (Layer layer : layers) {
            if (layer.type == layerType) {
                return layer;
            }
        }
        return null;
    }
}
