/*
 * Lets a GestureDetector recognise single taps for RecyclerSelectionListener. onSingleTapUp
 * returns true, so the detector's onTouchEvent returns true when a tap is lifted, and
 * RecyclerSelectionListener takes that as its signal to call its selection callback.
 */
package com.dalvodex.mdjs.click;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <p>Simple gesture detector to detect tap event in <code>RecyclerView</code> context.</p>
 */
final class SelectionTapListener
extends GestureDetector.SimpleOnGestureListener {
    
    /** Instance of the parent RecyclerSelectionListener. */
    final RecyclerSelectionListener owner;
    
    // ----------------------------------------------------------------------------------------
    // Constructor(s).
    // ----------------------------------------------------------------------------------------
    
    SelectionTapListener(final RecyclerSelectionListener target) {
        this.owner = target;
    }
    
    // ----------------------------------------------------------------------------------------
    // Public methods.
    // ----------------------------------------------------------------------------------------
    
    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        // This is the only override, so the base class's other gesture callbacks keep their
        // default false result.
        return true;
    }
}
