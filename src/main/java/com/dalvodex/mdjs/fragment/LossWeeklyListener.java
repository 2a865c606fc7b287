/*
 * Drives the weekly bar of LossLimitsFragment. It writes every new value into the fragment's
 * weekly label and bar, and on release it hands the final progress to the host activity under the
 * "loss" and "Week" keys.
 */
package com.dalvodex.mdjs.fragment;

import com.dalvodex.mdjs.activity.PlayerLimitsActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class LossWeeklyListener implements DiscreteSeekBar.OnProgressChangeListener {

    final LossLimitsFragment fragment;

    LossWeeklyListener(LossLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Formats the number with a euro sign, so a value of 500 shows "500€"; the
                // fragment's widget fields must already be set by onViewCreated.
                fragment.weeklyCostView.setText(""+value+"€");
        fragment.weeklySeekBar.setProgress(value);
    }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            // After the user is done tracking his finger
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The host must be a PlayerLimitsActivity, otherwise the cast throws
                // ClassCastException; the progress travels as a decimal string.
                PlayerLimitsActivity activity = (PlayerLimitsActivity) fragment.getActivity();
                activity.saveUserLimits("loss","Week",""+seekBar.getProgress());
            }

}
