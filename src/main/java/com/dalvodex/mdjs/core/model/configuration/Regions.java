package com.dalvodex.mdjs.core.model.configuration;

import java.util.ArrayList;

/**
 * Regions and their cities, read from the asset setup/Regions.json.
 */
public class Regions {

    private ArrayList<Region> regions;

    /**
     * Null if the asset lacks a regions list; this class never fills it.
     */
    public ArrayList<Region> getRegions() {
        return regions;
    }
}
