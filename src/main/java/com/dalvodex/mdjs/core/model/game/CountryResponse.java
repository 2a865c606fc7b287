package com.dalvodex.mdjs.core.model.game;

/**
 * Body of the countries response; nothing reads it.
 */
public class CountryResponse {
}
