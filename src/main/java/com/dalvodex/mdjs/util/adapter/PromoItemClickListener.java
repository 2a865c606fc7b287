package com.dalvodex.mdjs.util.adapter;

import android.view.View;

/**
 * Custom on promo click listener for the PromoAdapter.
 */
final class PromoItemClickListener implements View.OnClickListener {
    /**
     * The adapter to send and receive info from.
     */
    final PromoAdapter adapter;

    /**
     * Variable that holds info for each item
     */
    final PromoViewHolder holder;

    /**
     * The default constructor of the class.
     *
     * @param adapter The adapter to send and receive data from.
     * @param holder  Holder of each promo item.
     */
    PromoItemClickListener(PromoAdapter adapter, PromoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until setOnPromoClickListener has been called. The position is read at
        // click time because the holder may since have been rebound to another row.
        final int position = holder.getAdapterPosition();
        if (this.adapter.promoClickListener != null && position >= 0)
            adapter.promoClickListener.onItemClick(v, position, adapter.getItem(position));
    }
}
