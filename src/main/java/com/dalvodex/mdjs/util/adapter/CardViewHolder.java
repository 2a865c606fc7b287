package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

/**
 * Custom viewholder for the TransactionBalanceAdapter.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Title view object
     */
    TextView nameView;

    /**
     * Checked card object
     */
    ImageView checkedView;

    /**
     * The adapter to send and receive info from.
     */
    final TransactionBalanceAdapter adapter;

    /**
     * The default constructor of the class.
     * @param adapter The adapter to send and receive data from.
     * @param view    The view to set the on click listener to.
     */
    public CardViewHolder(final TransactionBalanceAdapter adapter, final View view) {
        super(view);

        this.adapter = adapter;
        // The whole card row is clickable, and the holder is its own listener.
        view.setOnClickListener(this);

        nameView = (TextView) view.findViewById(R.id.payment_card_name);
        checkedView = (ImageView) view.findViewById(R.id.checked_payment_card);
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, and the reference and id come straight from the
        // adapter's list. Selection is not changed here.
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onCardClick(position, adapter.accounts.get(position).getAccountReference(), adapter.accounts.get(position).getBalanceAccountId());
    }
}
