package com.dalvodex.mdjs.activity;

import android.view.View;

/**
 * The back click listener.
 */
final class PromosBackClickListener implements View.OnClickListener {

    /**
     * The activity which acts as the context.
     */
    final PromosActivity activity;

    /**
     * Create a new instance of PromosBackClickListener.
     *
     * @param activity The caller activity.
     */
    PromosBackClickListener(PromosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Back only closes the screen; no result is set.
        this.activity.finish();
    }
}
