// Stand-in for the page flip view library: only what this app calls.
package com.aphidmobile.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time, without the flip animation. A fling along the
 * orientation, or flipToNext/flipToPrevious/setSelection from code, changes the page and
 * tells the ViewFlipListener.
 */
public class FlipViewController extends FrameLayout {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private final int orientation;
    private final GestureDetector gestures;
    private Adapter adapter;
    private ViewFlipListener flipListener;
    private View currentView;
    private int position;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            position = clamp(position);
            rebuild();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public FlipViewController(Context context) {
        this(context, VERTICAL);
    }

    public FlipViewController(Context context, int flipOrientation) {
        this(context, null, flipOrientation);
    }

    public FlipViewController(Context context, AttributeSet attrs) {
        this(context, attrs, VERTICAL);
    }

    private FlipViewController(Context context, AttributeSet attrs, int flipOrientation) {
        super(context, attrs);
        orientation = flipOrientation;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float along = orientation == VERTICAL ? vy : vx;
                float across = orientation == VERTICAL ? vx : vy;
                if (Math.abs(along) <= Math.abs(across)) return false;
                if (along < 0) flipToNext(); else flipToPrevious();
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        position = 0;
        rebuild();
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        flipListener = listener;
    }

    public int getSelectedItemPosition() {
        return position;
    }

    public void setSelection(int newPosition) {
        int target = clamp(newPosition);
        if (target == position) return;
        position = target;
        rebuild();
        if (flipListener != null) flipListener.onViewFlipped(currentView, position);
    }

    public void flipToNext() {
        setSelection(position + 1);
    }

    public void flipToPrevious() {
        setSelection(position - 1);
    }

    private int clamp(int requested) {
        int count = adapter == null ? 0 : adapter.getCount();
        return count == 0 ? 0 : Math.max(0, Math.min(requested, count - 1));
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        currentView = count == 0 ? null : adapter.getView(position, null, this);
        if (currentView != null) addView(currentView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        super.dispatchTouchEvent(event);
        return true;
    }
}
