/*
 * Lists status filters in a popup, with each row showing the status text and a check icon when
 * that filter is selected. Rows are StatusViewHolder instances that report taps through the
 * listener field by adapter position.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.StatusFilter;

import java.util.ArrayList;

/**
 * Custom recycler view adapter used in filter by status popup
 */
public final class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    /**
     * List of all status types
     */
    private ArrayList<StatusFilter> statuses;

    /**
     * Click listener
     */
    StatusClickListener listener;

    /**
     * Context
     */
    Context context;

    /**
     * The statuses list is kept by reference, so selection flags changed on its items show after a
     * notify call.
     */
    public StatusAdapter(Context context, ArrayList<StatusFilter> statuses, StatusClickListener listener) {
        this.context = context;
        this.statuses = statuses;
        this.listener = listener;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.status_item, parent, false);
        StatusViewHolder statusViewHolder = new StatusViewHolder(this, view);

        return statusViewHolder;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        StatusFilter status = statuses.get(position);

        // Rows with a null filter or a null status are left unbound. INVISIBLE keeps the icon's
        // space, so titles line up whether or not they are checked.
        if ((status != null) && (status.getStatus() != null)) {
            holder.titleView.setText(status.getStatus());

            holder.checkedIcon.setVisibility(status.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }
}
