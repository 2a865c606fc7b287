/*
 * Ties the daily deposit-limit seek bar of DepositLimitsFragment to its label and to saving. Each
 * progress change writes the value, followed by the currency sign, into dailyCostView. When
 * dragging ends, the final value is saved as the daily deposit limit.
 */
package com.dalvodex.mdjs.fragment;

import com.dalvodex.mdjs.activity.PlayerLimitsActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class DailyLimitListener implements DiscreteSeekBar.OnProgressChangeListener {
    final DepositLimitsFragment fragment;

    DailyLimitListener(final DepositLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        fragment.dailyCostView.setText(value + "€");
        fragment.dailySeekBar.setProgress(value);
    }

    @Override
    public final void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
    }

    /**
     * The host activity must be a PlayerLimitsActivity, or the cast throws; the progress goes out
     * as decimal text.
     */
    @Override
    public final void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
        ((PlayerLimitsActivity) fragment.getActivity())
                .saveUserLimits("deposit", "Day", seekBar.getProgress() + "");
    }
}
