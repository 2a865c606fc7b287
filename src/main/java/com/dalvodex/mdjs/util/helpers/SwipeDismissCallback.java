/*
 * ItemTouchHelper callback that lets a RecyclerView row be swiped left to dismiss and reports the
 * row's adapter position to an OnItemDismissListener. During a swipe only the child with id
 * main_row is translated, leaving the rest of the item in place, and clearView resets that offset
 * afterward.
 */
package com.dalvodex.mdjs.util.helpers;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dalvodex.mdjs.R;

public final class SwipeDismissCallback extends ItemTouchHelper.Callback {

    private final OnItemDismissListener dismissListener;

    public SwipeDismissCallback(OnItemDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) while the holder is being removed or the data
        // has changed; the listener receives it unchanged.
        dismissListener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Translating only main_row lets the rest of the item layout show as the row slides; every
        // other state uses the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Rows without a main_row child get no visual swipe feedback.
            if(viewHolder == null || viewHolder.itemView == null || viewHolder.itemView.findViewById(R.id.main_row) == null){
                return;
            }
            viewHolder.itemView.findViewById(R.id.main_row).setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder != null && viewHolder.itemView != null && viewHolder.itemView.findViewById(R.id.main_row) != null) {
            // After a swipe or drag ends, main_row's offset is set to 1 pixel, not 0.
            viewHolder.itemView.findViewById(R.id.main_row).setTranslationX(1);
        }
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row counts as swiped once it has moved 40% of its size.
        return 0.4f;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return true;
    }
}
