package com.dalvodex.mdjs.click;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnItemTouchListener;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>Custom RecyclerView.OnItemTouchListener for handling touch events.</p>
 * 
 * @see com.dalvodex.mdjs.click.RecyclerItemClickListener
 * @see com.dalvodex.mdjs.click.ItemClickCallback
 */
public final class RecyclerTouchListener implements OnItemTouchListener {

	/** Callback method for item click events. */
	private ItemClickCallback listener;

	/** Gesture Detector for motion events. */
	GestureDetector gestureDetector;

	// --------------------------------------------------------------------------------------------
	// Constructor(s).
	// --------------------------------------------------------------------------------------------

	/**
	 * <p>Initialize a new instance of <code>RecyclerTouchListener</code> class.</p>
	 *
	 * @param c Activity context.
	 * @param listener Callback method for item click events.
	 */
	public RecyclerTouchListener(final Context c, final ItemClickCallback listener) {
		/* Initialize listener. */
		this.listener = listener;

		/* Init gesture tap listener. */
		this.gestureDetector = new GestureDetector(c, new TouchTapListener(this));
	}

	// --------------------------------------------------------------------------------------------
	// Public methods.
	// --------------------------------------------------------------------------------------------

	@Override
	public final boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
		// Hit-test at the touch point. Null means no item is under the finger, and the event is
		// left alone.
		final View child = rv.findChildViewUnder(e.getX(), e.getY());

		// The detector only sees events while a child and a listener are present. It returns true
		// only for the up event of a single tap, because TouchTapListener returns true from
		// onSingleTapUp.
		if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
			// The position is whatever getChildPosition gives for the touched view.
			this.listener.onItemClick(child, rv.getChildPosition(child));
			// Claiming the event makes RecyclerView route the remainder of the gesture to
			// onTouchEvent. That method does nothing, so scrolling for this gesture stops.
			return true;
		}

		return false;
	}

	@Override
	public final void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
		/* Do nothing here. */
	}

	@Override
	public final void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
		/* Do nothing here. */
	}
}
