package com.dalvodex.mdjs.widget.listview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.Date;
import java.util.List;

/**
 * Recycler view adapter for the player's limits list, one row per limit.
 */
public final class PlayLimitsAdapter extends RecyclerView.Adapter<PlayLimitsAdapter.LimitViewHolder> {

    /**
     * The list is kept, not copied: the screen changes it in place and calls notifyDataSetChanged.
     */
    private final List<PlayerLimits> limits;

    public PlayLimitsAdapter(List<PlayerLimits> limits) {
        this.limits = limits;
    }

    @Override
    public LimitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_limits_item, parent, false);
        return new LimitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LimitViewHolder holder, int position) {
        PlayerLimits limit = limits.get(position);
        holder.startDateView.setText(DateFormatter.parseTimestamp(new Date(limit.getStartDate()), "dd/MM/yyyy    HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return limits.size();
    }

    public static final class LimitViewHolder extends RecyclerView.ViewHolder {

        final TextView startDateView;

        LimitViewHolder(View itemView) {
            super(itemView);
            startDateView = (TextView) itemView.findViewById(R.id.txtv_limit_start_date);
            startDateView.setTypeface(TypefaceCache.get(itemView.getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        }
    }
}
