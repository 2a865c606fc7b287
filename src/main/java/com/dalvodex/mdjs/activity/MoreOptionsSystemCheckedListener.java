/*
 * Sets the draft coupon's system from the system radio group by matching the checked view id
 * against each available system's type.
 */
package com.dalvodex.mdjs.activity;

import android.widget.RadioGroup;

import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableSystem;

final class MoreOptionsSystemCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsSystemCheckedListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        for (AvailableSystem system : activity.availableSystems) {
            // With duplicate types the last match wins, and with no match the coupon keeps its
            // previous system.
            if (system.getSystemType() == checkedId) {
                activity.draftCoupon.system = system;
            }
        }
    }
}
