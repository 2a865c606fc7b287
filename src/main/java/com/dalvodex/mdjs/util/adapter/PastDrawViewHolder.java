/*
 * Builds one past-draw row. The constructor sets the fonts for the title and date, applies an
 * optional text colour from the adapter's game details, and adds a numbers container made by the
 * adapter's column factory. All of this happens once per holder, so the adapter's gameDetails,
 * game, columnFactory and columnConfiguration must be set before holders are created. A tap
 * reports the draw at the current adapter position, and its draw number, to the adapter's
 * listener.
 */
package com.dalvodex.mdjs.util.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class PastDrawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final PastDrawsAdapter adapter;
    TextView titleView;
    TextView dateView;
    LinearLayout numbersContainer;

    public PastDrawViewHolder(PastDrawsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.title);
        titleView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));

        dateView = (TextView) itemView.findViewById(R.id.date);
        dateView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

        // The colour is applied only when game details exist and their colour string is non-empty.
        // Both views parse the same string, so if it cannot be parsed the first parseColor call
        // throws, the exception is printed, and both views keep their layout colours.
        if (adapter.gameDetails != null && !DateUtils.isEmpty(adapter.gameDetails.getDetailsTextColor())) {
            try {
                titleView.setTextColor(Color.parseColor(adapter.gameDetails.getDetailsTextColor()));
                dateView.setTextColor(Color.parseColor(adapter.gameDetails.getDetailsTextColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        numbersContainer = (LinearLayout) itemView.findViewById(R.id.past_draw_numbers_container);
        // The column container is added once per holder and not on each bind, so a recycled holder
        // keeps the same container. Without a game nothing is added.
        if (adapter.game != null) {
            numbersContainer.addView(adapter.columnFactory.createPastDrawColumnContainer(adapter.gameDetails, adapter.columnConfiguration, adapter.game.getLobbyGameId()));
        }
    }

    @Override
    public final void onClick(View v) {
        // Reads the draw at the current adapter position, which can be NO_POSITION (-1) while a
        // layout is pending; such clicks are ignored.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onPastDrawClick(adapter.draws.get(position), adapter.draws.get(position).getDrawNumber());
    }

}
