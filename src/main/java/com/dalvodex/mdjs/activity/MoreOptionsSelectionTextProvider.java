/*
 * Labels multiple-draws selector positions from the activity's available selections list, using
 * 1-based positions, and tags each position with itself.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.util.helpers.SegmentedLabelProvider;

final class MoreOptionsSelectionTextProvider implements SegmentedLabelProvider {
    final MoreOptionsNumberGameActivity activity;

    MoreOptionsSelectionTextProvider(MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getText(final int position) {
        // Position 1 shows the first entry; position 0 would index -1 and throw.
        return activity.multipleDraws.getAvailableSelections().get(position - 1).toString();
    }
    @Override
    public final int getTag(final int position) {
        return position;
    }
}
