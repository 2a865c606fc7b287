/*
 * Applies the game type chosen on the seek bar to the draft coupon. For position i it shows that
 * type's name, sets the coupon's game type to the type at i, or to 1 at position 0 for the LOTO
 * game, and gives every column a fresh AvailableGameType whose name is the chosen type's number as
 * text.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class MoreOptionsGameTypeSeekListener implements org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener {

    final MoreOptionsNumberGameActivity activity;

    MoreOptionsGameTypeSeekListener(final MoreOptionsNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(final DiscreteSeekBar seekBar) {}

    @Override
    public final void onProgressChanged(final DiscreteSeekBar seekBar,
                                  final int i, boolean b) {
        if(activity.availableGameTypes != null && activity.availableGameTypes.size() > 0){
            activity.gameTypeValue.setText(String.valueOf(activity.availableGameTypes.get(i).getGameTypeName()));
        }
        // Example: LOTO at position 0 stores 1 without reading the list, while any other game at
        // position 0 stores availableGameTypes.get(0).getGameType().
        activity.draftCoupon.availableGameType = activity.lobbyGame.getLobbyGameId() == Statics.LOTO && i == 0 ? 1 : activity.availableGameTypes.get(i).getGameType();
        // Each column gets a new object, so any earlier column game type data is replaced.
        for(int j=0; j < activity.draftCoupon.columns.size(); j++){
            activity.draftCoupon.columns.get(j).availableGameType = new AvailableGameType();
            activity.draftCoupon.columns.get(j).availableGameType.setGameTypeName(String.valueOf(activity.availableGameTypes.get(i).getGameType()));
        }
        activity.draftCoupon.availableGameType = activity.lobbyGame.getLobbyGameId() == Statics.LOTO && i == 0 ? 1 : activity.availableGameTypes.get(i).getGameType();
    }
}
