/*
 * Drives the weekly bar of SpendingLimitsFragment. It mirrors each new value into the fragment's
 * weekly label and bar, and on release it passes the final progress to the host activity under the
 * "bet" and "Week" keys.
 */
package com.dalvodex.mdjs.fragment;

import com.dalvodex.mdjs.activity.PlayerLimitsActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class SpendingWeeklyListener implements DiscreteSeekBar.OnProgressChangeListener {

    final SpendingLimitsFragment fragment;

    SpendingWeeklyListener(SpendingLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Appends a euro sign to the number, so a value of 400 shows "400€"; onViewCreated must
        // have assigned the fragment's fields.
        fragment.weeklyCostView.setText(""+value+"€");
        fragment.weeklySeekBar.setProgress(value);
    }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

            // After the user is done tracking his finger
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The host must be a PlayerLimitsActivity, otherwise the cast throws
                // ClassCastException; the progress travels as a decimal string.
                PlayerLimitsActivity activity = (PlayerLimitsActivity) fragment.getActivity();
                activity.saveUserLimits("bet","Week",""+seekBar.getProgress());
            }

}
