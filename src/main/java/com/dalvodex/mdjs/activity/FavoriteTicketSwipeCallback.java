package com.dalvodex.mdjs.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dalvodex.mdjs.util.helpers.FavoritesRepository;

/**
 * Swipe handler for the favourite tickets list: a swipe deletes the stored favourite and, when
 * that works, removes the row from both backing lists and the adapter.
 */
final class FavoriteTicketSwipeCallback extends ItemTouchHelper.SimpleCallback {
    final FavoriteTicketsActivity activity;

    FavoriteTicketSwipeCallback(FavoriteTicketsActivity activity) {
        // No drag directions, and 4 is ItemTouchHelper.LEFT, so only a left swipe triggers
        // onSwiped.
        super(0, 4);
        this.activity = activity;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The index is the same in both lists. The stored entry is deleted first, and if that
        // reports false the lists and adapter stay unchanged. Both lists shrink before
        // notifyItemRemoved, so the adapter's count matches when it is told.
        if(FavoritesRepository.deleteFavoriteCoupon(this.activity, this.activity.favoriteCouponJson.get(holder.getAdapterPosition()))) {
            this.activity.favoriteCouponJson.remove(holder.getAdapterPosition());
            this.activity.favoriteCoupons.remove(holder.getAdapterPosition());
            this.activity.couponsAdapter.notifyItemRemoved(holder.getAdapterPosition());
            this.activity.updateEmptyState();
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }
}
