/*
 * Applies and stores the layer choices made on the game options screen. On click it copies each
 * toggled flag from layerStates onto every layer of the same type, sets that content back on the
 * setup, saves the setup in app preferences and finishes with an OK result.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvodex.mdjs.core.enumeration.LayerType;
import com.dalvodex.mdjs.core.model.setup.Layer;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class GameOptionsSaveListener implements View.OnClickListener {

    final GameOptionsConfigurationActivity activity;

    GameOptionsSaveListener(final GameOptionsConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Apply user selection to the Layers
        for (final LayerType layerType : activity.layerStates.keySet()) {
            // Several layers of one type all get the same flag, and layers whose type has no entry
            // keep their value.
            for (Layer layer : activity.content.layers) {
                if (layer.type == layerType) {
                    layer.isEnabled = activity.layerStates.get(layerType);
                }
            }
        }
        // Re-set new Configuration, save in App and Finish
        activity.setup.setContent(activity.content);

        // preserve options to be re-used
        AppPreferences.setSetup(activity, activity.setup);

        // Return back
        final Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
