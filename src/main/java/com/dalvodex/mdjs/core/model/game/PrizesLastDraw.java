/*
 * Wraps a single PastDraw.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

public class PrizesLastDraw
{
    /**
     * Gson fills this from the JSON key "last", not from the field name.
     */
    @SerializedName("last")
    private PastDraw pastDraw;

    public PastDraw getPastDraw() {
        return pastDraw;
    }

    public void setPastDraw(PastDraw pastDraw) {
        this.pastDraw = pastDraw;
    }
}
