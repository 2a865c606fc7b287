/*
 * Runnable that puts the statistics progress bar into indeterminate mode and starts its
 * progressive animation, the counterpart of the stop runnable.
 */
package com.dalvodex.mdjs.activity;

final class StatisticsProgressStartRunnable implements Runnable {
    private final StatisticsNumberGameActivity activity;

    StatisticsProgressStartRunnable( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void run() {
        activity.progressBar.setIndeterminate( true );
        activity.progressBar.progressiveStart();
    }
}
