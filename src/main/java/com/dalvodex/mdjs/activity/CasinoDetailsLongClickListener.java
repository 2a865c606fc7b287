/*
 * Long-click listener for CasinoDetailsActivity that only returns true, which tells Android the
 * long click is consumed and ends its handling there.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class CasinoDetailsLongClickListener implements View.OnLongClickListener{

    final CasinoDetailsActivity activity;

    CasinoDetailsLongClickListener(final CasinoDetailsActivity casinodetailsActivity) {
        activity = casinodetailsActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
