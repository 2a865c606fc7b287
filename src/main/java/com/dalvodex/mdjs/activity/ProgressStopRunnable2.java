package com.dalvodex.mdjs.activity;

/**
 * 
 * Utility class for holding thread-like behavior
 * 
 */
final class ProgressStopRunnable2 implements Runnable {
	
	/**
	 * Leaves indeterminate mode, then stops the progressive animation started by
	 * ProgressStartRunnable2.
	 */
	final StoresActivity activity;
	
	ProgressStopRunnable2(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void run() {
		activity.progressBar.setIndeterminate(false);
		activity.progressBar.progressiveStop();
	}

}
