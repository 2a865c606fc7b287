/*
 * Handles the reply carrying the GUI configuration, the step that ends the splash chain. On
 * success it saves the raw JSON to a file named from the lottery and GUI codes and stores the
 * parsed GUI format in preferences. On failure it loads a saved configuration, or the built-in
 * defaults if that fails. Both paths end by navigating away from the splash screen.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.ConfigurationGUIResponse;
import com.dalvodex.mdjs.core.io.response.GUIFormatResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.util.parser.JsonParser;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import org.json.JSONException;

final class SplashGuiConfigCallback implements APICallback {

    private final SplashActivity activity;
    private final String lotteryCode;
    private final String guiCode;

    SplashGuiConfigCallback( SplashActivity activity_, String code_, String guiCode_ ) {
        activity = activity_;
        lotteryCode = code_;
        guiCode = guiCode_;
    }

    @Override
    public void onSuccess( JSONResponse response ) {
        ConfigurationGUIResponse configurationGUIResponse = (ConfigurationGUIResponse) response;

        // For lottery code "L1" and GUI code "en" the file is named
        // "configuration_gui_mobileLottery_L1_en"; a parse failure below is only logged, and
        // navigation still happens.
        try {
            // Save to file
            activity.saveConfiguration("configuration_gui_mobileLottery_" + lotteryCode + "_" + guiCode, configurationGUIResponse.guiConfiguration);
            GUIFormatResponse guiFormatResponse = JsonParser.parseGUIFormat(configurationGUIResponse.guiConfiguration);
            AppPreferences.setGUIFormatConfiguration(activity.getApplicationContext(), guiFormatResponse.getGuiFormat());

        } catch ( JSONException e ) {
            e.printStackTrace();
        }

        activity.navigateAfterSplash();
    }

    @Override
    public void onFailure( VolleyError error ) {
        // The default GUI configuration is used only when loading the saved one reports failure.
        if( !activity.loadConfiguration( "configuration_gui_mobileLottery" ) ) {
            activity.loadDefaultGuiConfiguration();
        }
        activity.navigateAfterSplash();
    }
}
