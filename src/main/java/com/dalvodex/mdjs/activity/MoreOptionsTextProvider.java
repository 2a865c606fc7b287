package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.util.AppServices;

/**
 * Label provider that takes option text from the activity and uses the position itself as the tag.
 */
final class MoreOptionsTextProvider implements AppServices.SegmentedLabelProvider {
    final MoreOptionsNumberGameActivity activity;

    MoreOptionsTextProvider(MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getText(final int position) {
        return activity.getOptionText(position);
    }
    @Override
    public final int getTag(final int position) {
        return position;
    }
}
