/*
 * Carries three text values read from the JSON keys home_page, product_casino_game_info_loader and
 * product_casino_lobby_page, each with a plain getter and setter.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

public class CasinoNavigation {

    /**
     * These keys use snake_case, unlike the camelCase keys of the other casino models, so each
     * must be spelled exactly as shown to match the incoming JSON.
     */
    @SerializedName("home_page")
    private String mHomePage;

    @SerializedName("product_casino_game_info_loader")
    private String mProductCasinoGameInfoLoader;

    @SerializedName("product_casino_lobby_page")
    private String mProductCasinoLobbyPage;

    public String getHomePage() {
        return mHomePage;
    }

    public void setHomePage(String homePage) {
        this.mHomePage = homePage;
    }

    public String getProductCasinoGameInfoLoader() {
        return mProductCasinoGameInfoLoader;
    }

    public void setProductCasinoGameInfoLoader(String casinoGameInfoLoader) {
        this.mProductCasinoGameInfoLoader = casinoGameInfoLoader;
    }

    public String getProductCasinoLobbyPage() {
        return mProductCasinoLobbyPage;
    }

    public void setProductCasinoLobbyPage(String casinoLobbyPage) {
        this.mProductCasinoLobbyPage = casinoLobbyPage;
    }

}
