package com.dalvodex.mdjs.click;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>Custom RecyclerView.OnItemTouchListener for handling selection events.</p>
 * 
 * @see com.dalvodex.mdjs.click.RecyclerItemClickListener
 * @see com.dalvodex.mdjs.click.ItemSelectionCallback
 */
public final class RecyclerSelectionListener 
implements RecyclerView.OnItemTouchListener {

    /** Interface for item click events. */
    private ItemSelectionCallback listener;
    
    /** Gesture Detector for motion events. */
    private GestureDetector gestureDetector;

    // --------------------------------------------------------------------------------------------
    // Constructor(s).
    // --------------------------------------------------------------------------------------------
    
    /**
     * <p>Initialize a new instance of <code>RecyclerSelectionListener</code> class.</p>
     * 
     * @param c Activity context.
     * @param listener Interface for item click events.
     */
    public RecyclerSelectionListener(final Context c, final ItemSelectionCallback listener) {
        /* Initialize listener. */
        this.listener = listener;
        
        /* Init gesture tap listener. */
        this.gestureDetector = new GestureDetector(c, new SelectionTapListener(this));
    }
    
    // --------------------------------------------------------------------------------------------
    // Public methods.
    // --------------------------------------------------------------------------------------------

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
        // A null child, such as a touch in empty space, skips the detector and the callback
        // entirely.
        final View child = rv.findChildViewUnder(e.getX(), e.getY());
        
        // The short-circuit order means the detector is fed events only when a child and a
        // listener exist. It returns true only for a completed single tap, because
        // SelectionTapListener returns true from onSingleTapUp.
        if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            // The reported position is the result of getChildPosition for the touched child.
            this.listener.onItemClick(child, rv.getChildPosition(child));
            // Intercepting here sends the remaining events of the gesture to onTouchEvent, which
            // discards them.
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
