package com.dalvodex.mdjs.click;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>Custom RecyclerView.OnItemTouchListener for handling click events.</p>
 * 
 * @see com.dalvodex.mdjs.click.RecyclerTouchListener
 */
public final class RecyclerItemClickListener
implements RecyclerView.OnItemTouchListener {

	/** Interface method for item click events. */
	private ItemClickListener itemClickListener;
	
	/** Gesture Detector for motion events. */
	private GestureDetector gestureDetector;
	
    // --------------------------------------------------------------------------------------------
    // Constructor(s).
    // --------------------------------------------------------------------------------------------
	
	/**
	 * <p>Initialize an instance of <code>RecyclerItemClickListener</code> class.</p>
	 */
	public RecyclerItemClickListener(final Context context, final ItemClickListener listener) {
		this.itemClickListener = listener;
		
		/* Init gesture tap listener. */
		this.gestureDetector = new GestureDetector(context, new GestureTapListener(this));
	}

	// --------------------------------------------------------------------------------------------
	// Public methods.
	// --------------------------------------------------------------------------------------------
	
	@Override
	public final boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
		// Hit-test against the laid-out children. A touch between items or past the last one gives
		// null, and the listener is not called.
		final View child = rv.findChildViewUnder(e.getX(), e.getY());
		
		// Order matters: the detector is fed only when a child and a listener exist. Its result is
		// true only when GestureTapListener reports a single tap up, so presses, scrolls and
		// flings pass through to the RecyclerView.
		if (child != null && this.itemClickListener != null && this.gestureDetector.onTouchEvent(e)) {
			// The position comes from getChildPosition on the view found under the touch, not from
			// any adapter lookup made here.
			this.itemClickListener.onItemClick(child, rv.getChildPosition(child));
			// Returning true intercepts the gesture, so RecyclerView sends the rest of it to
			// onTouchEvent below, which ignores it.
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
