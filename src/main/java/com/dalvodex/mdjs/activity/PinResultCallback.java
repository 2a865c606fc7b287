/*
 * Handles the reply to the PIN request. On success, it sets RESULT_OK with an empty intent and
 * finishes the PIN activity, so the result goes back to the activity that started it. On failure,
 * the screen stays open and shows a dialog chosen by whether the device is online.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class PinResultCallback implements APICallback {

	final PinActivity activity;


	PinResultCallback(PinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		final Intent intent = new Intent();
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public final void onFailure(VolleyError error) {
		// Offer the network settings when the device is offline
		if (!activity.helper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		}
		// Else display the server response
		else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}
}
