/*
 * Starts the number-game activity's progress bar by putting it in indeterminate mode and then
 * starting its progressive animation.
 */
package com.dalvodex.mdjs.activity;

final class NumberGameShowProgressRunnable implements Runnable {

	final NumberGameActivity activity;


	NumberGameShowProgressRunnable(NumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setIndeterminate(true);
		activity.progressBar.progressiveStart();
	}
}
