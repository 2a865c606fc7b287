/*
 * Turns the multiple-draws seek bar position into a draw count through the activity's
 * multipleDrawsForIndex, shows that count and stores it on the draft coupon, so label and coupon
 * hold the same value.
 */
package com.dalvodex.mdjs.activity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class MoreOptionsMultipleDrawsSeekListener implements org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsMultipleDrawsSeekListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onProgressChanged(final DiscreteSeekBar seekBar,
                                  final int i, boolean b) {
        int multipleDraws = MoreOptionsNumberGameActivity.multipleDrawsForIndex(i);
        activity.multipleDrawsValue.setText(String.valueOf(multipleDraws));
        // The from-user flag b is not checked, so every progress change updates the coupon,
        // whatever its source.
        activity.draftCoupon.multipleDraws = multipleDraws;
    }
}
