/*
 * Closes the game options screen without saving. On click it sets a cancelled result with an empty
 * intent and finishes, leaving the setup and layer states as they were.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class GameOptionsCancelListener implements View.OnClickListener {

    final GameOptionsConfigurationActivity activity;

    GameOptionsCancelListener(final GameOptionsConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Return back
        final Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
