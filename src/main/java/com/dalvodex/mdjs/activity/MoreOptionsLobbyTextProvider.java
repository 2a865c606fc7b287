/*
 * Labels segmented-selector positions for the lobby game. For LOTO the text is position plus 6 and
 * the tag is the position; for any other game the text is the position and the tag is position
 * minus one.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.util.helpers.SegmentedLabelProvider;

final class MoreOptionsLobbyTextProvider implements SegmentedLabelProvider {
    final MoreOptionsNumberGameActivity activity;

    MoreOptionsLobbyTextProvider(MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getText(final int position) {
        // Example: position 2 reads 8 for LOTO and 2 otherwise.
        return String.valueOf(position+(activity.lobbyGame.getLobbyGameId() == Statics.LOTO ? 6 : 0));
    }
    @Override
    public final int getTag(final int position) {
        return position+(activity.lobbyGame.getLobbyGameId() != Statics.LOTO ? -1 : 0);
    }
}
