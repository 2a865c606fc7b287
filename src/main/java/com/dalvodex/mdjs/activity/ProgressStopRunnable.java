package com.dalvodex.mdjs.activity;

/**
 * Turns indeterminate mode off on the activity's progress bar and stops its animation.
 */
final class ProgressStopRunnable implements Runnable {
    final FavoriteNumbersPickActivity activity;

    ProgressStopRunnable(FavoriteNumbersPickActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.progressBar.setIndeterminate(false);
        this.activity.progressBar.progressiveStop();
    }
}
