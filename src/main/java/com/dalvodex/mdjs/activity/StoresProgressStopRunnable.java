package com.dalvodex.mdjs.activity;

/**
 * 
 * Utility class for holding thread-like behavior
 * 
 */
final class StoresProgressStopRunnable implements Runnable {
	
	/**
	 * Leaves indeterminate mode, then stops the progressive animation started by
	 * StoresProgressStartRunnable.
	 */
	final StoresActivity activity;
	
	StoresProgressStopRunnable(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void run() {
		// Changes the view, so it has to run on the UI thread.
		activity.progressBar.setIndeterminate(false);
		activity.progressBar.progressiveStop();
	}

}
