/*
 * Runnable that switches the splash screen's progress bar out of indeterminate mode when it runs.
 */
package com.dalvodex.mdjs.activity;

final class SplashProgressResetRunnable implements Runnable {
    private final SplashActivity activity;

    SplashProgressResetRunnable( SplashActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void run() {
        activity.progressBar.setIndeterminate( false );
    }
}
