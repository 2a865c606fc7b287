package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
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

        if (adapter.onTicketClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed, and
            // getItem(-1) would then throw, so such a click is ignored.
            adapter.onTicketClickListener.onItemClick(v, holder.getAdapterPosition(), adapter.getItem(holder.getAdapterPosition()));
        }
    }
}
