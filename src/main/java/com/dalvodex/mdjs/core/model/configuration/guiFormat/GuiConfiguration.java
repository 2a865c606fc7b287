/*
 * Root of the GUI configuration: metadata strings, a versioning block, and lists of lobby games,
 * manual pick screens, pages, winning numbers and promos. The lists start empty, so lookups on a
 * fresh instance return null instead of failing, though setters can replace them with any list,
 * including null. Lookups by game id scan in order and return the first match.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GuiConfiguration implements Serializable {

    private static final long serialVersionUID = -3209889919552527932L;
    private String description;
    private String version;
    private String navigationTitle;
    private String presentationStyle;

    /**
     * With Gson's default naming, the prefixed field would only bind to a JSON key named
     * mVersioning; this maps it to "versioning".
     */
    @SerializedName("versioning")
    private Versioning mVersioning;

    /**
     * Initialized here, and Gson uses the no-argument constructor, so a key missing from the JSON
     * leaves an empty list.
     */
    private ArrayList<LobbyGame> lobbyGames = new ArrayList<LobbyGame>();
    private ArrayList<ManualPickGameScreen> manualPickGameScreens = new ArrayList<ManualPickGameScreen>();
    private ArrayList<Page> pages = new ArrayList<Page>();
    private ArrayList<WinningNumber> winningNumbers = new ArrayList<WinningNumber>();
    private ArrayList<Promo> promos = new ArrayList<Promo>();

    public GuiConfiguration() {
    }

    public Versioning getVersioning() {
        return mVersioning;
    }

    public ArrayList<Promo> getPromos() {
        return promos;
    }

    public void setPromos(ArrayList<Promo> promos) {
        this.promos = promos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Parsed on each read: "12" gives 12, while null, empty or a dotted string such as "1.2" logs
     * a stack trace and returns 0.
     */
    public int getVersion() {
        try {
            return Integer.parseInt(version);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public void setNavigationTitle(String navigationTitle) {
        this.navigationTitle = navigationTitle;
    }

    public String getPresentationStyle() {
        return presentationStyle;
    }

    public void setPresentationStyle(String presentationStyle) {
        this.presentationStyle = presentationStyle;
    }

    public ArrayList<LobbyGame> getLobbyGames() {
        return lobbyGames;
    }

    public void setLobbyGames(ArrayList<LobbyGame> lobbyGames) {
        this.lobbyGames = lobbyGames;
    }

    public ArrayList<ManualPickGameScreen> getManualPickGameScreens() {
        return manualPickGameScreens;
    }

    public void setManualPickGameScreens(ArrayList<ManualPickGameScreen> manualPickGameScreens) {
        this.manualPickGameScreens = manualPickGameScreens;
    }

    public ArrayList<Page> getPages() {
        return pages;
    }

    public void setPages(ArrayList<Page> pages) {
        this.pages = pages;
    }

    public ArrayList<WinningNumber> getWinningNumbers() {
        return winningNumbers;
    }

    public void setWinningNumbers(ArrayList<WinningNumber> winningNumbers) {
        this.winningNumbers = winningNumbers;
    }

    /**
     * Of the lookups in this class, only this one skips a null list and null entries, returning
     * null when nothing matches.
     */
    public WinningNumber getWinningNumberByGameId(int __selectedGameId) {
        if (this.winningNumbers != null) {
            for (WinningNumber mWinningNumber : this.winningNumbers) {
                if (mWinningNumber != null) {
                    if (mWinningNumber.getGameId() == __selectedGameId)
                        return mWinningNumber;
                }
            }
        }
        return null;
    }

    /**
     * An empty list returns null at once; a list set to null through the setter throws
     * NullPointerException at the isEmpty call.
     */
    public ManualPickGameScreen getManualPickGameScreenByGameId(int _selectedGameId) {
        if (!this.manualPickGameScreens.isEmpty()) {
            for (ManualPickGameScreen mScreen : this.manualPickGameScreens) {
                if (mScreen.getGameId() == _selectedGameId)
                    return mScreen;
            }
        }
        return null;
    }

    /**
     * Lobby game ids are parsed from text, so an entry with a missing or bad id reads as 0 and
     * matches a request for game 0.
     */
    public LobbyGame getLobbyGameByGameId(int _selectedGameId) {
        for (LobbyGame mLobbyGame : this.lobbyGames) {
            if (mLobbyGame.getLobbyGameId() == _selectedGameId)
                return mLobbyGame;
        }
        return null;
    }

}
