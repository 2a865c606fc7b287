/*
 * Lists transaction type filters in a popup, with each row showing the type name and a check icon
 * when that filter is selected. TransactionTypeViewHolder reads this adapter's context for its
 * font and calls the listener field with the tapped adapter position. The adapter itself changes
 * no selection.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.TransactionTypeFilter;

import java.util.ArrayList;

/**
 * Custom recycler view adapter used in filter by transaction popup
 */
public final class TransactionTypeAdapter extends RecyclerView.Adapter<TransactionTypeViewHolder> {
    /**
    * List of all transaction types
    */
    private ArrayList<TransactionTypeFilter> types;

    /**
     * Click listener
     */
    TransactionTypeClickListener listener;

    /**
     * Context
     */
    Context context;

    /**
     * types is kept by reference; selection flags changed on its items appear only after a notify
     * call.
     */
    public TransactionTypeAdapter(Context context, ArrayList<TransactionTypeFilter> types, TransactionTypeClickListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public TransactionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_type_item, parent, false);
        TransactionTypeViewHolder transactionTypeViewHolder = new TransactionTypeViewHolder(this, view);

        return transactionTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(TransactionTypeViewHolder holder, int position) {
        TransactionTypeFilter type = types.get(position);

        // Null entries or names leave the row unbound, so a recycled holder keeps whatever it
        // showed before. INVISIBLE, unlike GONE, keeps the icon's space in unchecked rows.
        if ((type != null) && (type.getTransactionType() != null)) {
            holder.titleView.setText(type.getTransactionType());

            holder.checkedIcon.setVisibility(type.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
