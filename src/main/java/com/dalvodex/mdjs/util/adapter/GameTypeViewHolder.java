/*
 * Holds a game-type row's title, logo, check mark and separator views, and reports taps on the row
 * to the adapter's OnGameTypeClickListener by adapter position. The title gets the regular
 * condensed font from TypefaceCache through the adapter's context.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class GameTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    final GameTypeAdapter adapter;

    TextView titleView;
    ImageView imageView;
    ImageView checkedImageView;
    View separator;

    public GameTypeViewHolder(GameTypeAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        itemView.setOnClickListener(this);

        //get views for current layout
        titleView = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        checkedImageView = (ImageView) itemView.findViewById(R.id.checkedType);
        separator = (View) itemView.findViewById(R.id.separator);

        titleView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
    }

    @Override
    public void onClick(View view) {

        //handle click, unless the row has no position
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            // getAdapterPosition returns NO_POSITION while the row has no valid position, for
            // example while it is being removed, so such taps are dropped instead of passing -1 to
            // the listener.
            adapter.listener.onGameTypeClicked(getAdapterPosition());
        }
    }


}
