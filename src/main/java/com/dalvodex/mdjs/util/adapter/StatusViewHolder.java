package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

/**
 * Custom viewholder for the StatusAdapter.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Status title view object
     */
    TextView titleView;

    /**
     * Checked status icon view object
     */
    ImageView checkedIcon;

    /**
     * Separator view object
     */
    View separator;

    /**
     * The adapter to send and receive info from.
     */
    final StatusAdapter adapter;

    /**
     * The default constructor of the class.
     *
     * @param adapter The adapter to send and receive data from.
     * @param view    The view to set the on click listener to.
     */
    public StatusViewHolder(final StatusAdapter adapter, final View view) {
        super(view);

        this.adapter = adapter;
        // The whole row is clickable, and the holder is its own listener, set once at creation.
        view.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.title);
        checkedIcon = (ImageView) view.findViewById(R.id.checkedType);
        separator = view.findViewById(R.id.separator);

        titleView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time so it matches the row's current binding; a click
        // while the row has no position is ignored.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.listener.onStatusClicked(getAdapterPosition());
        }
    }
}
