/*
 * Wraps a single GuiConfiguration and offers lookups by game id over its lobby games, page tiles
 * and manual pick screens. Each lookup walks the lists in order and returns the first match or
 * null.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

/**
 * Represents the GUI Format component
 */
public class GUIFormat implements Serializable {

    private static final long serialVersionUID = 3077127363837475293L;

    /**
     * Public as well as exposed through accessors. Every lookup below dereferences it, so it must
     * be set before any of them is called.
     */
    public GuiConfiguration guiConfiguration;

    public GuiConfiguration getGuiConfiguration() {
        return guiConfiguration;
    }

    public void setGuiConfiguration(GuiConfiguration guiConfiguration) {
        this.guiConfiguration = guiConfiguration;
    }

    public LobbyGame getLobbyGameByGameId(int _selectedGameId) {

        for (LobbyGame mLobbyGame : this.guiConfiguration.getLobbyGames()) {
            if (mLobbyGame.getLobbyGameId() == _selectedGameId)
                return mLobbyGame;
        }
        return null;
    }

    /**
     * Searches tiles page by page, so if two pages hold a tile for the same game id, the tile on
     * the earlier page wins.
     */
    public PageTile getPageTileByGameId(int _selectedGameId) {

        for (Page mPage : this.guiConfiguration.getPages()) {
            for (PageTile mPageTile : mPage.getPageTiles()) {
                if (mPageTile.getTileGameId() == _selectedGameId)
                    return mPageTile;
            }
        }
        return null;
    }

    public ManualPickGameScreen getManualPickGameScreenByGameId(int _selectedGameId) {

        for (ManualPickGameScreen mScreen : this.guiConfiguration.getManualPickGameScreens()) {
            if (mScreen.getGameId() == _selectedGameId)
                return mScreen;
        }
        return null;
    }

}
