/*
 * Reacts to buttons pressed in dialogs on the settings screen. A successful confirmation runs the
 * logout, and the settings action opens the system Wi-Fi settings. Every other action does
 * nothing.
 */
package com.dalvodex.mdjs.activity;

import android.content.Intent;
import android.provider.Settings;

import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;

final class SettingsActionListener implements DialogActionListener {
    private final SettingsActivity activity;

    SettingsActionListener( SettingsActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void onActionClicked( DialogAction dialogAction ) {
        switch( dialogAction ) {
            case OK_SUCCESS:
                SettingsActivity.logout(activity);
                break;

            case SETTINGS:
                activity.startActivity( new Intent( Settings.ACTION_WIFI_SETTINGS ) );
                break;

            // These actions need no response here and fall through to the empty default.
            case CANCEL:
            case OK_FAILURE:
            case OK_FINISH:
            default:
                break;
        }
    }
}
