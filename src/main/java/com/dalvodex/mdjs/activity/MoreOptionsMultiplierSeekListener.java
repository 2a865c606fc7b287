/*
 * Turns the multiplier seek bar position into a multiplier through the activity's
 * multiplierForIndex, shows the resulting price and stores the multiplier on the draft coupon.
 */
package com.dalvodex.mdjs.activity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class MoreOptionsMultiplierSeekListener implements org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsMultiplierSeekListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onProgressChanged(final DiscreteSeekBar seekBar,
                                        final int i, boolean b) {
        int multiplier = MoreOptionsNumberGameActivity.multiplierForIndex(i);
        // The label shows cost, not the multiplier: multiplier times costPerColumn with a dh
        // suffix, so 3 times 2 reads 6dh.
        activity.multiplierValue.setText(String.valueOf(multiplier*activity.costPerColumn)+"dh");
        activity.draftCoupon.multiplier = multiplier;
    }
}
