package com.dalvodex.mdjs.activity;

import android.view.View;

/**
 * A simple runnable used for activating or deactivating
 * the main UI buttons.
 */
final class ActivateButtonsRunnable implements Runnable {

    /**
     * The activity which acts as the context.
     */
    final PlayNumberGameActivity activity;

    /**
     * Whether the runnable should enable or disable the main UI buttons.
     */
    final boolean enabled;

    /**
     * Create a new instance of the runnable.
     *
     * @param activity The activity.
     * @param enabled  The boolean value.
     */
    ActivateButtonsRunnable(PlayNumberGameActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The flag is set before the views so the state refresh below sees the new value.
        activity.buttonsEnabled = enabled;
        View[] viewsToEnable = new View[]{activity.favoritesButton,
                activity.randomPickButton,
                activity.couponButton,
                activity.weatherButton,
                activity.statisticsButton};

        // Every listed view must be non-null, or this throws.
        for (View view : viewsToEnable) {
            view.setEnabled(enabled);
        }

        // Runs last so it can override the plain enabled state per button.
        PlayNumberGameActivity.refreshButtonStates(activity);
    }
}
