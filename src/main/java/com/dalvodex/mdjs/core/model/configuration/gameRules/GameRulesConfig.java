/*
 * Top-level container: a version number, optional directives text and the list of per-game rule
 * configurations. Callers look up one game's rules by id.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import java.util.ArrayList;

public class GameRulesConfig {

    public ArrayList<GameRulesConfiguration> gameRulesConfiguration;
    public int version;
    private String directives;

    public GameRulesConfig() {

    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ArrayList<GameRulesConfiguration> getGameRulesConfiguration() {
        return gameRulesConfiguration;
    }

    public void setGameRulesConfiguration(ArrayList<GameRulesConfiguration> gameRulesConfiguration) {
        this.gameRulesConfiguration = gameRulesConfiguration;
    }

    /**
     * Scans the list in order and returns the first entry with a matching id, or null if none
     * matches. The list must be non-null, because the loop does not check it as Panel's lookups
     * do. Each comparison calls getGameId, which unboxes that entry's Integer id.
     */
    public GameRulesConfiguration getGameRulesConfigurationByGameId(int gameId) {
        for (GameRulesConfiguration tmp :
                gameRulesConfiguration) {
            if (tmp.getGameId() == gameId) {
                return tmp;
            }
        }
        return null;
    }

    public String getDirectives() {
        return directives;
    }

    public void setDirectives(String directives) {
        this.directives = directives;
    }
}
