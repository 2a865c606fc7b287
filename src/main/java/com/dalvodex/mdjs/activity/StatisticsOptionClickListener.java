/*
 * Flips a game option when its item is clicked on the statistics screen, once the click position
 * is checked against the play column's options. For LOTO_CHILE only enabled options can change,
 * while RACHA flips any option and also notifies the toggles adapter. Other games ignore the
 * click.
 */
package com.dalvodex.mdjs.activity;

import com.dalvodex.mdjs.core.util.Statics;
import android.view.View;
import android.widget.AdapterView;

final class StatisticsOptionClickListener implements AdapterView.OnItemClickListener {
    private final StatisticsNumberGameActivity activity;

    StatisticsOptionClickListener( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void onItemClick( AdapterView<?> adapterView, View view, int position, long l ) {
        //Listener for toggle buttons. Handling the click based on game.

        if( activity.playColumn == null || activity.playColumn.getOptions() == null || activity.playColumn.getOptions().size() <= position )
            return;

        switch( activity.lobbyGame.getLobbyGameId() ) {
            case Statics.LOTO_CHILE:
                // A disabled option ignores the click, and the board is not redrawn.
                if( activity.playColumn.getOptions().get( position ).getEnabled() ) {
                    activity.playColumn.getOptions().get( position ).setSelected( !activity.playColumn.getOptions().get( position ).getSelected() );
                    activity.refreshNumbersBoard();
                }
                break;
            case Statics.RACHA:
                activity.playColumn.getOptions().get( position ).setSelected( !activity.playColumn.getOptions().get( position ).getSelected() );
                activity.optionTogglesAdapter.notifyDataSetChanged();
                activity.refreshNumbersBoard();
                break;
        }
    }
}
