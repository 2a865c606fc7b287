/*
 * Holds the title, cost, value, image and image-container views of a favorite-ticket row, setting
 * the regular condensed font on the title and the bold one on cost and value. It registers itself
 * as the row's click listener and reports clicks to the adapter's OnFavoriteTicketClickListener,
 * passing the position and the coupon from getItem.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class FavoriteTicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final FavoriteTicketsAdapter adapter;

    TextView titleView;
    TextView costView;
    TextView valueView;
    ImageView imageView;
    View imageContainer;

    public FavoriteTicketViewHolder(FavoriteTicketsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // FavoriteTicketsAdapter.onCreateViewHolder sets a FavoriteTicketClickHandler on the same
        // view right after construction, and that handler replaces this listener for the rows it
        // creates.
        itemView.setOnClickListener(this);

        //get views for current layout
        titleView = (TextView) itemView.findViewById(R.id.title);
        // adapter.context is read here, so the adapter must have its context before any holder is
        // created.
        titleView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        costView = (TextView) itemView.findViewById(R.id.cost);
        costView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));

        valueView = (TextView) itemView.findViewById(R.id.value);
        valueView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));

        imageView = (ImageView) itemView.findViewById(R.id.image);
        imageContainer = (View) itemView.findViewById(R.id.image_container);
    }

    @Override
    public void onClick(View v) {

        //handle click
        if (adapter.onTicketClickListener != null) {
            adapter.onTicketClickListener.onItemClick(v, getAdapterPosition(), adapter.getItem(getAdapterPosition()));
        }
    }
}
