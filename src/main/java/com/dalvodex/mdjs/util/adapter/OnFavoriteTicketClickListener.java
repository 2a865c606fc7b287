package com.dalvodex.mdjs.util.adapter;

import android.view.View;

import com.dalvodex.mdjs.core.model.game.Coupon;

//interface used for handling onclick favorite tickets adapter
public interface OnFavoriteTicketClickListener {

    /**
     * position is the adapter position at click time, and coupon is the item at that position.
     */
    void onItemClick(View view, int position, Coupon coupon);
}
