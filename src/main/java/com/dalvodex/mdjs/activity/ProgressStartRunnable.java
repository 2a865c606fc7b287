package com.dalvodex.mdjs.activity;

/**
 * Switches the activity's progress bar to indeterminate mode and starts its animation.
 */
final class ProgressStartRunnable implements Runnable {
    final FavoriteNumbersPickActivity activity;

    ProgressStartRunnable(FavoriteNumbersPickActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.progressBar.setIndeterminate(true);
        this.activity.progressBar.progressiveStart();
    }
}
