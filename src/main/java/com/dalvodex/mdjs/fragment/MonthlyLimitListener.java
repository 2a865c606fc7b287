/*
 * Keeps the monthly deposit-limit label of DepositLimitsFragment in step with its seek bar. When
 * dragging ends, the chosen amount is saved as the monthly deposit limit through the host
 * PlayerLimitsActivity.
 */
package com.dalvodex.mdjs.fragment;

import com.dalvodex.mdjs.activity.PlayerLimitsActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class MonthlyLimitListener implements DiscreteSeekBar.OnProgressChangeListener {
    final DepositLimitsFragment fragment;

    MonthlyLimitListener(final DepositLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // The label shows the raw progress with the currency sign, e.g. 250 becomes 250€.
        fragment.monthlyCostView.setText(value + "€");
        fragment.monthlySeekBar.setProgress(value);
    }

    @Override
    public final void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
    }

    /**
     * The host activity must be a PlayerLimitsActivity or the cast throws; the value is sent as
     * decimal text, e.g. 250 becomes "250".
     */
    @Override
    public final void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
        ((PlayerLimitsActivity) fragment.getActivity())
                .saveUserLimits("deposit", "Month", seekBar.getProgress() + "");
    }
}
