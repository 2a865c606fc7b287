/*
 * Wraps one GameLimitTimeLine value with a plain getter and setter; it stays null until set.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlayerWagerLimits
{
    private GameLimitTimeLine GameLimitTimeLine;

    public GameLimitTimeLine getGameLimitTimeLine() {
        return GameLimitTimeLine;
    }

    public void setGameLimitTimeLine(GameLimitTimeLine gameLimitTimeLine) {
        GameLimitTimeLine = gameLimitTimeLine;
    }


}
