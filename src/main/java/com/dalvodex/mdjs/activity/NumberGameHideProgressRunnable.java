/*
 * Stops the number-game activity's progress bar by taking it out of indeterminate mode and then
 * stopping its progressive animation.
 */
package com.dalvodex.mdjs.activity;

final class NumberGameHideProgressRunnable implements Runnable {

	final NumberGameActivity activity;


	NumberGameHideProgressRunnable(NumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setIndeterminate(false);
		activity.progressBar.progressiveStop();
	}
}
