package com.dalvodex.mdjs.util.adapter;

import android.view.View;

import com.dalvodex.mdjs.core.model.configuration.guiFormat.Promo;

/**
 * The view passed here is the get or open button, not the whole row.
 */
public interface PromoClickListener {
    /**
     * Called whenever user clicks on promo item.
     *
     * @param view     The item's button view.
     * @param position The position of item in the list.
     * @param promo    The promo object.
     */
    void onItemClick(View view, int position, Promo promo);
}
