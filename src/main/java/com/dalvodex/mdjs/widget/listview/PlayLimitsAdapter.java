/*
 * Shows one row per player limit: its period in the localised words of duration_array, its amount
 * converted from hundredths and formatted, and its start time. The adapter reads the shared list
 * on every count and bind, so rows follow changes the screen makes to it.
 */
package com.dalvodex.mdjs.widget.listview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.DateFormatter;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.Arrays;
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
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_limits_item, parent, false);
        return new LimitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LimitViewHolder holder, int position) {
        PlayerLimits limit = limits.get(position);
        // The period reads as the set-limit screen names it: "Day", "Week", "Month" are its 3 entries.
        int period = Arrays.asList("Day", "Week", "Month").indexOf(limit.getInterval());
        // An interval outside the three names, null included, gives -1 and is shown as it stands
        // instead of indexing the array.
        holder.periodView.setText(period < 0 ? limit.getInterval()
                : holder.itemView.getResources().getStringArray(R.array.duration_array)[period]);
        // The stored value is in hundredths: 2500 becomes 25.0 before formatting.
        holder.amountView.setText(AmountFormatter.formatAmount(limit.getLimitValue() / 100.0));
        // The start date is epoch milliseconds; the pattern puts four spaces between date and
        // time.
        holder.startDateView.setText(DateFormatter.parseTimestamp(new Date(limit.getStartDate()), "dd/MM/yyyy    HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return limits.size();
    }

    public static final class LimitViewHolder extends RecyclerView.ViewHolder {

        final TextView startDateView;
        final TextView periodView;
        final TextView amountView;

        LimitViewHolder(View itemView) {
            super(itemView);
            periodView = (TextView) itemView.findViewById(R.id.txtv_limit_period);
            amountView = (TextView) itemView.findViewById(R.id.txtv_limit_amount);
            startDateView = (TextView) itemView.findViewById(R.id.txtv_limit_start_date);
            // Only the date view gets this typeface; period and amount keep the font from the
            // layout.
            startDateView.setTypeface(TypefaceCache.get(itemView.getContext(), "fonts/RobotoCondensed-Regular.ttf"));
        }
    }
}
