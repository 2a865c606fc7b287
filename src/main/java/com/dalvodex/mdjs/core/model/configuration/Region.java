/*
 * Plain holder pairing a region name with its list of city names; the getters return the fields
 * directly.
 */
package com.dalvodex.mdjs.core.model.configuration;

import java.util.ArrayList;

/**
 * A region (province) and its cities.
 */
public class Region {

    private String region;
    private ArrayList<String> cities;

    public String getRegion() {
        return region;
    }

    public ArrayList<String> getCities() {
        return cities;
    }
}
