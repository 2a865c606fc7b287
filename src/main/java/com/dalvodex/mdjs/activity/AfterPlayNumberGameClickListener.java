/*
 * Closes the after-play number game screen on a tap, first reopening a screen for the same lobby
 * game when the activity's shouldReturn flag is set.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

final class AfterPlayNumberGameClickListener implements View.OnClickListener {

    final AfterPlayNumberGameActivity activity;

    AfterPlayNumberGameClickListener(AfterPlayNumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shouldReturn) {
            // A true comesFrom opens the favorite tickets screen; otherwise the number game screen
            // opens.
            if (activity.comesFrom) {
                FavoriteTicketsActivity.showAndClearStack(activity, activity.lobbyGame.getLobbyGameId());
            } else {
                NumberGameActivity.showAndClearStack(activity, activity.lobbyGame.getLobbyGameId());
            }
        }
        activity.finish();
    }
}
