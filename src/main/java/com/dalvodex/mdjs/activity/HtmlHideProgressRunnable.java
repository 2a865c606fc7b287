/*
 * Stops the HTML activity's progress bar, leaving indeterminate mode and calling progressiveStop,
 * packaged as a Runnable for posting.
 */
package com.dalvodex.mdjs.activity;

final class HtmlHideProgressRunnable implements Runnable {

    final HTMLActivity activity;

    HtmlHideProgressRunnable(final HTMLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setIndeterminate(false);
        activity.progressBar.progressiveStop();
    }
}
