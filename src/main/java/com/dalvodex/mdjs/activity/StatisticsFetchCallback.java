/*
 * Handles the statistics request for the number-game screen. Both outcomes first run the
 * activity's UI update. Success then shows the returned statistics. Failure shows the settings
 * dialog when offline, or otherwise the error with the OK_FINISH action.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.StatisticsResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class StatisticsFetchCallback implements APICallback {
    private final StatisticsNumberGameActivity activity;

    StatisticsFetchCallback( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void onSuccess( JSONResponse response ) {
        activity.runStatisticsUiUpdate();
        activity.showStatistics( (( StatisticsResponse ) response).gameStatistics );
    }


    @Override
    public void onFailure( VolleyError error ) {
        activity.runStatisticsUiUpdate();

        if( !activity.helper.isOnline() ) {
            DialogUtils.showInformationSettingsDialog( activity );
        } else {
            // Unlike the other callbacks, which pass OK_FAILURE, this passes OK_FINISH when
            // statistics fail to load while online.
            DialogUtils.showInformationMessageDialog( activity, error, DialogAction.OK_FINISH );
        }
    }
}
