/*
 * Receives a Google Play services Status for StoresActivity and logs its message. On failure it
 * starts the system resolution flow if one exists, and otherwise logs that registration failed.
 */
package com.dalvodex.mdjs.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dalvodex.mdjs.util.helpers.Logger;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class LocationSettingsResultCallback implements ResultCallback<Status> {
	
	final StoresActivity activity;
	
	LocationSettingsResultCallback(StoresActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onResult(Status locationSettingsResult) {
		final Status status = locationSettingsResult;
		// Logged at error level for every result, successes included.
		Logger.e(StoresActivity.TAG, "onResult: " + status.getStatusMessage());
		if (!status.isSuccess()) {
			if (status.hasResolution()) {
				try {
					// The outcome comes back to the activity's onActivityResult with request code
					// 9000, so that handler has to check for this number.
					status.startResolutionForResult(activity, 9000);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} else {
				Logger.e(StoresActivity.TAG, "Registering failed: " + status.getStatusMessage());
			}
		}
	}

}
