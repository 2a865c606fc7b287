/*
 * Shows GameTypeFilter entries as rows with the game name, a check mark for selected filters and
 * the game's logo. Row clicks go through GameTypeViewHolder to the OnGameTypeClickListener given
 * at construction, and the listener receives only the position. Selection is read from each filter
 * only when its row is bound, so after a filter's selection changes, its row must be rebound to
 * show it.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.GameTypeFilter;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

public final class GameTypeAdapter extends RecyclerView.Adapter<GameTypeViewHolder> {

    Context context;
    OnGameTypeClickListener listener;
    private ArrayList<GameTypeFilter> gameTypeFilters;

    public GameTypeAdapter(Context context, ArrayList<GameTypeFilter> gameTypeFilters, OnGameTypeClickListener onGameTypeClickListener) {

        this.context = context;
        this.gameTypeFilters = gameTypeFilters;
        this.listener = onGameTypeClickListener;
    }

    @Override
    public GameTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The row is inflated against the parent without being attached, so the layout keeps its
        // own size parameters inside the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.game_type_item, parent, false);

        GameTypeViewHolder viewHolder = new GameTypeViewHolder(this, view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GameTypeViewHolder viewHolder, int pos) {


        GameTypeFilter gameTypeFilter = gameTypeFilters.get(pos);
        if (gameTypeFilter != null) {


            // A null name leaves whatever text the recycled row already showed.
            if (gameTypeFilter.getGameName() != null) {
                //set game name
                viewHolder.titleView.setText(gameTypeFilter.getGameName());
            }

            //define checked or not checked
            viewHolder.checkedImageView.setVisibility(gameTypeFilter.isSelected() ? View.VISIBLE : View.INVISIBLE);

            //get game logo id
            if (gameTypeFilter.getGameId() != null && !gameTypeFilter.getGameId().isEmpty() && !gameTypeFilter.getGameId().equals("0")) {
                // The id string must parse as an integer here. Null, empty and "0" ids are
                // filtered out before parsing, so those filters load no logo.
                int drawableResourceId = ViewUtils.getGameLogo(Integer.valueOf(gameTypeFilter.getGameId()));

                //load game logo into image view
                Glide.with(context).load(drawableResourceId).into(viewHolder.imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return gameTypeFilters.size();
    }

}
