package com.dalvodex.mdjs.util.adapter;

import android.view.View;

/**
 * Forwards row clicks to the adapter's listener, if one is set.
 */
final class FavoriteTicketClickHandler implements View.OnClickListener {

    final FavoriteTicketsAdapter adapter;
    final FavoriteTicketViewHolder holder;

    FavoriteTicketClickHandler(FavoriteTicketsAdapter adapter, FavoriteTicketViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (adapter.onTicketClickListener != null) {

            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed, and
            // getItem(-1) would then throw.
            adapter.onTicketClickListener.onItemClick(v, holder.getAdapterPosition(), adapter.getItem(holder.getAdapterPosition()));
        }
    }
}
