/*
 * Holds the views of one wallet history row, found by the same ids as coupon rows, and sets their
 * typefaces; it adds no click handling.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class WalletViewHolder extends RecyclerView.ViewHolder {
    final WalletHistoryAdapter adapter;
    TextView statusView;
    TextView dateView;
    TextView amountView;
    ImageView iconView;
    View iconContainer;

    public WalletViewHolder(WalletHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        statusView = (TextView) itemView.findViewById(R.id.txtv_status);
        dateView = (TextView) itemView.findViewById(R.id.txtv_date);
        // The amount is shown in the view whose id is the layout's cost field.
        amountView = (TextView) itemView.findViewById(R.id.txtv_cost);
        iconView = (ImageView) itemView.findViewById(R.id.image);
        iconContainer = itemView.findViewById(R.id.image_container);

        // Typefaces load through the adapter's context, which the adapter's constructor sets
        // before any holder can be created.
        statusView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Bold.ttf"));
        dateView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));
        amountView.setTypeface(TypefaceCache.get(adapter.context, "fonts/RobotoCondensed-Regular.ttf"));

    }
}
