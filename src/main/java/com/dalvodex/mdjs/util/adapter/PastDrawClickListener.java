/*
 * Callback for a tapped past-draw row, given the draw and its draw number.
 */
package com.dalvodex.mdjs.util.adapter;

import com.dalvodex.mdjs.core.model.game.MLDraw;

public interface PastDrawClickListener {
    void onPastDrawClick(MLDraw draw, int drawNumber);
}
