package com.dalvodex.mdjs.click;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <p>Simple gesture detector to detect tap event in <code>RecyclerView</code> context.</p>
 */
final class GestureTapListener
extends GestureDetector.SimpleOnGestureListener {
	
	/** Instance of the parent RecyclerItemClickListener. */
	final RecyclerItemClickListener owner;
	
	// ----------------------------------------------------------------------------------------
	// Constructor(s).
	// ----------------------------------------------------------------------------------------
	
	/**
	 * @param target Instance of the parent RecyclerItemClickListener.
	 */
	GestureTapListener(final RecyclerItemClickListener target) {
		this.owner = target;
	}
	
	// ----------------------------------------------------------------------------------------
	// Public methods.
	// ----------------------------------------------------------------------------------------
	
	@Override
	public final boolean onSingleTapUp(final MotionEvent e) {
		// Returning true here makes GestureDetector.onTouchEvent report the finger-up of a tap as
		// handled. That is what fires the click in the owning listener. Other callbacks keep their
		// default false.
		return true;
	}
}
