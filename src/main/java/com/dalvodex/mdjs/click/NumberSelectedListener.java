package com.dalvodex.mdjs.click;

import com.dalvodex.mdjs.core.model.game.Number;

/**
 * <p>Listener for number selection events.</p>
 */
public interface NumberSelectedListener {
    /**
     * <p>Callback invoked when a number is selected.</p>
     * 
     * @param number <code>Number</code> object holding information about selected number.
     */
    void onNumberSelected(Number number);
}
