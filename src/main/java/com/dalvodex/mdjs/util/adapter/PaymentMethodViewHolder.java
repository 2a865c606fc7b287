/*
 * Caches the name view of one payment method row, so each bind sets the text without looking the
 * view up again.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvodex.mdjs.R;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.payment_method_name);
    }
}
