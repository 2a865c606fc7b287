package com.dalvodex.mdjs.core.model.game;

/**
 * Body of the countries response: the country list the countries screen keeps.
 */
public class CountryResponse extends CountriesLocal {
}
