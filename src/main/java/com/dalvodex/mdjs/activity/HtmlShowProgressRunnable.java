/*
 * Starts the HTML activity's progress bar, entering indeterminate mode and calling
 * progressiveStart, packaged as a Runnable for posting.
 */
package com.dalvodex.mdjs.activity;

final class HtmlShowProgressRunnable implements Runnable {

    final HTMLActivity activity;

    HtmlShowProgressRunnable(final HTMLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setIndeterminate(true);
        activity.progressBar.progressiveStart();
    }
}
