/*
 * Runnable that takes the statistics progress bar out of indeterminate mode and stops its
 * progressive animation, undoing the start runnable.
 */
package com.dalvodex.mdjs.activity;

final class StatisticsProgressStopRunnable implements Runnable {
    private final StatisticsNumberGameActivity activity;

    StatisticsProgressStopRunnable( StatisticsNumberGameActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void run() {
        activity.progressBar.setIndeterminate( false );
        activity.progressBar.progressiveStop();
    }
}
