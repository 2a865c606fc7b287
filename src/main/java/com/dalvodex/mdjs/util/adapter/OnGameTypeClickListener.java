package com.dalvodex.mdjs.util.adapter;

/**
 * Handle click events on game types filter
 */

public interface OnGameTypeClickListener {

    /**
     * position is the adapter position and can be -1 while the row is being removed.
     */
    public void onGameTypeClicked(int position);
}
