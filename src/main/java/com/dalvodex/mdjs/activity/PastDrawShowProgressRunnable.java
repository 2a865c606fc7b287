/*
 * Starts the past-draw activity's progress bar by putting it in indeterminate mode and then
 * starting its progressive animation.
 */
package com.dalvodex.mdjs.activity;

final class PastDrawShowProgressRunnable implements Runnable {

	final PastDrawNumberGameActivity activity;


	PastDrawShowProgressRunnable(PastDrawNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setIndeterminate(true);
		activity.progressBar.progressiveStart();
	}
}
