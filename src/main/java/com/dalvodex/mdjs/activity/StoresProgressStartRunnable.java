/*
 * Switches the activity's progress bar to indeterminate mode and starts its progressive animation;
 * StoresProgressStopRunnable undoes both steps.
 */
package com.dalvodex.mdjs.activity;

/**
 * 
 * Utility class for holding thread-like behavior
 * 
 */
final class StoresProgressStartRunnable implements Runnable {
	
	final StoresActivity activity;
	
	StoresProgressStartRunnable(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void run() {
		activity.progressBar.setIndeterminate(true);
		activity.progressBar.progressiveStart();
	}

}
