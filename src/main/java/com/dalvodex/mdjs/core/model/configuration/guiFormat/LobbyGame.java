/*
 * Lobby tile settings for one game, including colors, background image, name, id, play options and
 * sidebars. Getters repair input instead of rejecting it: blank colors fall back to fixed hex
 * defaults, numeric fields parse to 0 on bad text, and spaces in the background image URL are
 * percent-encoded. Sidebars are picked by case-insensitive position.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import com.dalvodex.mdjs.util.helpers.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents the Lobby game component
 */
public class LobbyGame implements Serializable {

    private static final long serialVersionUID = 7934008166008357546L;

    private String lobbyBackgroundColor;
    private String lobbyBackgroundImage;
    /**
     * Starts at the same value the getter falls back to, so the secondary color has this default
     * whether the field is left alone or explicitly blanked.
     */
    private String lobbyBackgroundSecondaryColor = "#D4C51F";
    private String lobbyBackgroundImageURL;
    private String lobbyGameId;
    private String lobbyGameName;
    private String lobbyGameImageURL;
    private boolean lobbyUseUniqueBackground;
    private String lobbyLiveDraw;
    private LobbyPlayOptions lobbyPlayOptions;
    private ArrayList<LobbySidebar> lobbySidebar;

    public LobbyGame() {
    }


    /**
     * Takes the id as text without checking it, so a non-numeric id only surfaces later as 0 from
     * getLobbyGameId.
     */
    public LobbyGame(String _backgroundColor1, String _backgroundColor2, String _lobbyGameId) {
        this.lobbyBackgroundColor = _backgroundColor1;
        this.lobbyBackgroundSecondaryColor = _backgroundColor2;
        this.lobbyGameId = _lobbyGameId;
    }


    public String getLobbyGameImageURL() {
        return lobbyGameImageURL;
    }

    public void setLobbyGameImageURL(String lobbyGameImageURL) {
        this.lobbyGameImageURL = lobbyGameImageURL;
    }

    public String getLobbyGameName() {
        return lobbyGameName;
    }

    public void setLobbyGameName(String lobbyGameName) {
        this.lobbyGameName = lobbyGameName;
    }

    public void setLobbyBackgroundColor(String lobbyBackgroundColor) {
        this.lobbyBackgroundColor = lobbyBackgroundColor;
    }

    /**
     * Null or empty gives "#ff0000". Any other text, even a single space or an invalid color, is
     * returned unchanged.
     */
    public String getLobbyBackgroundColor() {
        if (lobbyBackgroundColor == null || "".equalsIgnoreCase(this.lobbyBackgroundColor))
            return "#ff0000";

        return lobbyBackgroundColor;
    }

    /**
     * Same rule as the primary color with "#D4C51F" as the fallback, which also covers the
     * constructor being passed null or "".
     */
    public String getLobbyBackgroundSecondaryColor() {
        if (lobbyBackgroundSecondaryColor == null || "".equalsIgnoreCase(this.lobbyBackgroundSecondaryColor))
            return "#D4C51F";

        return lobbyBackgroundSecondaryColor;
    }

    public void setLobbyBackgroundSecondaryColor(String lobbyBackgroundSecondaryColor) {
        this.lobbyBackgroundSecondaryColor = lobbyBackgroundSecondaryColor;
    }

    public String getLobbyBackgroundImage() {
        return lobbyBackgroundImage;
    }

    public void setLobbyBackgroundImage(String lobbyBackgroundImage) {
        this.lobbyBackgroundImage = lobbyBackgroundImage;
    }

    /**
     * Only spaces are encoded, so "my bg.png" becomes "my%20bg.png" while other characters that
     * need escaping pass through. When DateUtils.isEmpty reports the value empty, it is returned
     * as is.
     */
    public String getLobbyBackgroundImageURL() {
        if (!DateUtils.isEmpty(lobbyBackgroundImageURL)) {
            return lobbyBackgroundImageURL.replace(" ", "%20"); // work around for filenames with spaces
        }

        return lobbyBackgroundImageURL;
    }

    public void setLobbyBackgroundImageURL(String lobbyBackgroundImageURL) {
        this.lobbyBackgroundImageURL = lobbyBackgroundImageURL;
    }

    /**
     * The GUIFormat and GuiConfiguration lookups compare this value, so a tile with a missing id
     * matches game 0.
     */
    public int getLobbyGameId() {
        try {
            return Integer.parseInt(lobbyGameId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setLobbyGameId(String lobbyGameId) {
        this.lobbyGameId = lobbyGameId;
    }

    public boolean getLobbyUseUniqueBackground() {
        return lobbyUseUniqueBackground;
    }

    public void setLobbyUseUniqueBackground(boolean lobbyUseUniqueBackground) {
        this.lobbyUseUniqueBackground = lobbyUseUniqueBackground;
    }

    /**
     * Returns 0 when unset or non-numeric, so callers cannot tell an absent value from an explicit
     * "0".
     */
    public int getLobbyLiveDraw() {
        try {
            return Integer.parseInt(lobbyLiveDraw);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setLobbyLiveDraw(String lobbyLiveDraw) {
        this.lobbyLiveDraw = lobbyLiveDraw;
    }

    public LobbyPlayOptions getLobbyPlayOptions() {
        return lobbyPlayOptions;
    }

    public void setLobbyPlayOptions(LobbyPlayOptions lobbyPlayOptions) {
        this.lobbyPlayOptions = lobbyPlayOptions;
    }

    public ArrayList<LobbySidebar> getLobbySidebar() {
        return lobbySidebar;
    }

    public void setLobbySidebar(ArrayList<LobbySidebar> lobbySidebar) {
        this.lobbySidebar = lobbySidebar;
    }

    /**
     * Iterates getLobbySidebar(), so a null list throws, and so does a sidebar whose position is
     * null. The first case-insensitive match wins: "LEFT" finds a sidebar stored as "left". A null
     * argument matches nothing and returns null.
     */
    public LobbySidebar getLobbySidebarByPosition(String position) {
        for (LobbySidebar sideBar : getLobbySidebar()) {
            if (sideBar.getSidebarPosition().equalsIgnoreCase(position)) {
                return sideBar;
            }
        }
        return null;
    }

}
