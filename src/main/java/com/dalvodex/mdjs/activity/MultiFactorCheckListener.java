package com.dalvodex.mdjs.activity;

import android.widget.CompoundButton;

/**
 * The listener to be notified on changes of the multifactor switch.
 */
final class MultiFactorCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The activity which acts as the context.
     */
    final PlayNumberGameActivity activity;

    /**
     * Create a new instance of MultiFactorCheckListener.
     *
     * @param activity The caller activity.
     */
    MultiFactorCheckListener(PlayNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch maps to 1 when checked and 0 otherwise; no other value is ever stored.
        int multiFactor = isChecked ? 1 : 0;
        activity.coupon.multiFactor = multiFactor;

        // The draft is re-evaluated so totals reflect the new factor.
        activity.evaluateDraft();
    }
}
