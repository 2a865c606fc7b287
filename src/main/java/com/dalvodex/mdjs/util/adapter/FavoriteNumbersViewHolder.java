/*
 * Holds a favorite-number row's title text and image, putting the adapter's shared filled oval
 * behind the image and its tinted oval behind the title. The drawables are read from the adapter's
 * fields, so the adapter must be fully constructed before any holder is created.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

public final class FavoriteNumbersViewHolder extends RecyclerView.ViewHolder {

    final FavoriteNumbersAdapter adapter;

    TextView titleView;
    ImageView imageView;

    public FavoriteNumbersViewHolder(FavoriteNumbersAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        //get views for current layout
        titleView = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.image);


        ViewUtils.setBackgroundDrawable(imageView, adapter.ovalDrawable);
        ViewUtils.setBackgroundDrawable(titleView, adapter.backgroundDrawable);
    }
}
