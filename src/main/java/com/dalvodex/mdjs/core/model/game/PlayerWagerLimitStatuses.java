/*
 * Wraps one list of PlayLimitPlayerStatus entries, which is null until set. The getter returns the
 * stored list itself, so callers' changes to it show here.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class PlayerWagerLimitStatuses
{
    private ArrayList<PlayLimitPlayerStatus> PlayLimitPlayerStatus;

    public ArrayList<PlayLimitPlayerStatus> getPlayLimitPlayerStatus() {
        return PlayLimitPlayerStatus;
    }

    public void setPlayLimitPlayerStatus(ArrayList<PlayLimitPlayerStatus> playLimitPlayerStatus) {
        PlayLimitPlayerStatus = playLimitPlayerStatus;
    }
}
