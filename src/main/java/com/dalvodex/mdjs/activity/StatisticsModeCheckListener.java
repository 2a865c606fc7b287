/*
 * Switches the statistics screen between its two views when a radio button is checked: appearances
 * sets mode FIRST and delays sets mode SECOND. The chosen button gets the selected background and
 * the lobby colour as its text colour. The other gets the unselected background and white text.
 * The numbers board is then redrawn.
 */
package com.dalvodex.mdjs.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

final class StatisticsModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final StatisticsNumberGameActivity activity;

    StatisticsModeCheckListener( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    /**
     * A checked id that is neither button matches no case and changes nothing.
     */
    @Override
    public void onCheckedChanged( RadioGroup group, int checkedId ) {
        // checkedId is the RadioButton selected
        switch( (( RadioButton ) group.findViewById( checkedId )).getId() ) {
            case R.id.statistics_appearances:
                activity.mode = ViewMode.FIRST;
                ViewUtils.setBackgroundDrawable( activity.appearancesButton, activity.selectedBackground );
                // The selected text takes the game's lobby colour, which must be a string
                // Color.parseColor accepts. With no game or no colour the old colour is kept.
                if( activity.lobbyGame != null && !DateUtils.isEmpty( activity.lobbyGame.getLobbyBackgroundColor() ) ) activity.appearancesButton.setTextColor( Color.parseColor( activity.lobbyGame.getLobbyBackgroundColor() ) );
                // The other button is reset to white every time, so only the chosen label stays
                // coloured however often the user switches.
                activity.delaysButton.setTextColor( Color.parseColor( "#FFFFFF" ) );
                ViewUtils.setBackgroundDrawable( activity.delaysButton, activity.unselectedBackground );
                // This is called after mode is assigned, so the redraw happens with the new mode
                // already set.
                activity.refreshNumbersBoard();
                break;
            case R.id.statistics_delays:
                activity.mode = ViewMode.SECOND;
                ViewUtils.setBackgroundDrawable( activity.delaysButton, activity.selectedBackground );
                if( activity.lobbyGame != null && !DateUtils.isEmpty( activity.lobbyGame.getLobbyBackgroundColor() ) ) activity.delaysButton.setTextColor( Color.parseColor( activity.lobbyGame.getLobbyBackgroundColor() ) );
                activity.appearancesButton.setTextColor( Color.parseColor( "#FFFFFF" ) );
                ViewUtils.setBackgroundDrawable( activity.appearancesButton, activity.unselectedBackground );
                activity.refreshNumbersBoard();
                break;
        }
    }
}
