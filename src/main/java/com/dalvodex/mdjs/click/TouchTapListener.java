package com.dalvodex.mdjs.click;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <p>Simple gesture detector to detect tap event in <code>RecyclerView</code> context.</p>
 */
final class TouchTapListener extends GestureDetector.SimpleOnGestureListener {

	/** Instance of the parent RecyclerTouchListener. */
	final RecyclerTouchListener owner;

	// --------------------------------------------------------------------------------------------
	// Constructor(s).
	// --------------------------------------------------------------------------------------------

	TouchTapListener(final RecyclerTouchListener target) {
		this.owner = target;
	}

	// --------------------------------------------------------------------------------------------
	// Public methods.
	// --------------------------------------------------------------------------------------------

	@Override
	public final boolean onSingleTapUp(final MotionEvent e) {
		// A single tap up is the only gesture reported as handled. So RecyclerTouchListener fires
		// on release of a tap, not on press, scroll or fling.
		return true;
	}
}
