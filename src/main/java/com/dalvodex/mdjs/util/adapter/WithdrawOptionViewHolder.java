package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

/**
 * Custom viewholder for the OptionsAdapter.
 */
public final class WithdrawOptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bank name view object
     */
    TextView nameView;

    /**
     * Option account reference
     */

    TextView accountReferenceView;

    /**
     * The default constructor of the class.
     *
     * @param view    The item view.
     */
    public WithdrawOptionViewHolder (final View view) {
        super(view);

        // This holder sets no click listener. OptionsAdapter fills both text views on bind.
        nameView = (TextView) view.findViewById(R.id.payment_method_name);
        accountReferenceView = (TextView) view.findViewById(R.id.payment_method_account_reference);
    }
}
