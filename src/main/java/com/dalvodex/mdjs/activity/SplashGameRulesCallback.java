/*
 * Handles the reply carrying a lottery's mobile configuration during splash. It saves the raw JSON
 * to a file named from the lottery code, parses the game rules out of it into preferences, and
 * then asks the activity for the GUI configuration to continue the splash chain. On a network
 * failure it shows a network error dialog with a try-again label and then the activity's error
 * dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.ConfigurationMobileLotteryResponse;
import com.dalvodex.mdjs.core.io.response.GameRulesResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONException;

final class SplashGameRulesCallback implements APICallback {

    private final SplashActivity activity;
    private final String lotteryCode;

    SplashGameRulesCallback( SplashActivity activity_, String lotteryCode_ ) {
        activity = activity_;
        lotteryCode = lotteryCode_;
    }

    @Override
    public void onSuccess( JSONResponse response ) {
        Logger.debug( "WalkThrough", "onSuccess" );
        ConfigurationMobileLotteryResponse configurationMobileLotteryResponse = (ConfigurationMobileLotteryResponse) response;

        // The save is requested before parsing, so the raw text is handed over even if parsing
        // throws; lottery code "L1" gives the name "configuration_mobileLottery_L1_en".
        try {
            // Save to file
            activity.saveConfiguration("configuration_mobileLottery_" + lotteryCode + "_en", configurationMobileLotteryResponse.mobileLotteryConfiguration);
            GameRulesResponse gameRulesResponse = JsonParser.parseGameRules(configurationMobileLotteryResponse.mobileLotteryConfiguration);
            AppPreferences.setGameRulesConfiguration(activity.getApplicationContext(), gameRulesResponse.getGameRulesConfig());

        } catch ( JSONException e ) {
            // A parse failure is only logged, so the previously stored game rules stay in place
            // and the chain still continues below.
            e.printStackTrace();
        }

        // This runs whether or not parsing succeeded, so every successful fetch leads on to the
        // GUI request, here always for English.
        activity.requestGuiConfiguration( lotteryCode, "en" );
    }

    @Override
    public void onFailure( VolleyError error ) {
        Logger.debug( "WalkThrough", "onFailure" );
        DialogUtils.showInformationMessageDialog( activity, activity.getResources().getString( R.string.error_network_message ), activity.getResources().getString( R.string.error_network_title ), activity.getResources().getString( R.string.error_network_try_again ) );
        activity.showErrorDialog();
    }
}
