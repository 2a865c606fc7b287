/*
 * Labels multiplier selector positions with the activity's formatted cost for that position and
 * tags each position with itself.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.util.helpers.SegmentedLabelProvider;

final class MoreOptionsTextProvider implements SegmentedLabelProvider {
    final MoreOptionsNumberGameActivity activity;

    MoreOptionsTextProvider(MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getText(final int position) {
        return activity.formatMultiplierCost(position);
    }
    @Override
    public final int getTag(final int position) {
        return position;
    }
}
