package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

/**
 * Plain holder for a sidebar; lookups in LobbyGame match sidebarPosition case-insensitively.
 */
public class LobbySidebar implements Serializable {

    private static final long serialVersionUID = 5482984050824456617L;

    private String sidebarColor;
    /**
     * Must be non-null for LobbyGame.getLobbySidebarByPosition, which calls equalsIgnoreCase on
     * it.
     */
    private String sidebarPosition;
    private SidebarOptions sidebarOptions;

    /**
     * @return the sidebarColor
     */
    public String getSidebarColor() {
        return sidebarColor;
    }

    /**
     * @param sidebarColor the sidebarColor to set
     */
    public void setSidebarColor(String sidebarColor) {
        this.sidebarColor = sidebarColor;
    }

    /**
     * @return the sidebarPosition
     */
    public String getSidebarPosition() {
        return sidebarPosition;
    }

    /**
     * @param sidebarPosition the sidebarPosition to set
     */
    public void setSidebarPosition(String sidebarPosition) {
        this.sidebarPosition = sidebarPosition;
    }

    /**
     * @return the sidebarOptions
     */
    public SidebarOptions getSidebarOptions() {
        return sidebarOptions;
    }

    /**
     * @param sidebarOptions the sidebarOptions to set
     */
    public void setSidebarOptions(SidebarOptions sidebarOptions) {
        this.sidebarOptions = sidebarOptions;
    }

}
