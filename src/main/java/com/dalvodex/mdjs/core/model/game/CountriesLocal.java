/*
 * Wraps the country list; the field has no initializer, so getCountries returns null until it is
 * filled.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * Locally stored list of countries.
 */
public class CountriesLocal {

    private ArrayList<CountryLocal> countries;

    public ArrayList<CountryLocal> getCountries() {
        return countries;
    }
}
