/*
 * Stops the past-draw activity's progress bar by taking it out of indeterminate mode and then
 * stopping its progressive animation.
 */
package com.dalvodex.mdjs.activity;

final class PastDrawHideProgressRunnable implements Runnable {

	final PastDrawNumberGameActivity activity;


	PastDrawHideProgressRunnable(PastDrawNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setIndeterminate(false);
		activity.progressBar.progressiveStop();
	}
}
