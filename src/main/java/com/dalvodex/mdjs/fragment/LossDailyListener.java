/*
 * Drives the daily bar of LossLimitsFragment. While the value changes, it mirrors the value into
 * the fragment's daily label and bar. When the touch ends, it sends the final progress to the host
 * activity under the "loss" and "Day" keys.
 */
package com.dalvodex.mdjs.fragment;

import com.dalvodex.mdjs.activity.PlayerLimitsActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class LossDailyListener implements DiscreteSeekBar.OnProgressChangeListener {

    final LossLimitsFragment fragment;

    LossDailyListener(LossLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Formats the bare number with a euro sign, so a value of 250 shows "250€"; the
                // fragment's widget fields must already be set by onViewCreated.
                fragment.dailyCostView.setText(""+value+"€");
        fragment.dailySeekBar.setProgress(value);
    }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            // After the user is done tracking his finger
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The host must be a PlayerLimitsActivity, otherwise the cast throws
                // ClassCastException; the progress is passed on as a decimal string.
                PlayerLimitsActivity activity = (PlayerLimitsActivity) fragment.getActivity();
                activity.saveUserLimits("loss","Day",""+seekBar.getProgress());
            }


}
