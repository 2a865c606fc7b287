/*
 * Toggles one layer type on the game options screen. A click flips the view's selected state and
 * inverts that type's flag in the activity's layerStates map, which the save listener later
 * applies.
 */
package com.dalvodex.mdjs.activity;

import android.view.View;

import com.dalvodex.mdjs.core.enumeration.LayerType;

final class LayerToggleListener implements View.OnClickListener {

    final GameOptionsConfigurationActivity activity;
    final LayerType layerType;

    LayerToggleListener(final GameOptionsConfigurationActivity activity,
                        final LayerType layerType) {
        this.activity = activity;
        this.layerType = layerType;
    }

    @Override
    public final void onClick(final View view) {
        if (!view.isSelected()) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        // An entry for layerType must already exist; a missing one unboxes null and throws.
        activity.layerStates.put(layerType, !activity.layerStates.get(layerType));
    }
}
