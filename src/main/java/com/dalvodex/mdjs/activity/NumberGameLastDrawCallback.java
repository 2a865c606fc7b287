/*
 * Handles the reply to the number-game screen's current/last draw request. On success, the
 * response is cast to DrawCurrentLastResponse, its draw is passed to initializeDraw, and the
 * progress dialog is hidden. On failure, the dialog is hidden, and the network-settings dialog is
 * offered only when the device is offline.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.DrawCurrentLastResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class NumberGameLastDrawCallback implements APICallback {

	final NumberGameActivity activity;


	NumberGameLastDrawCallback(NumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		DrawCurrentLastResponse dResponse = (DrawCurrentLastResponse) response;

		activity.initializeDraw(dResponse.getResponse());
		activity.hideProgressDialog();
	}

	@Override
	public final void onFailure(VolleyError error) {
		activity.hideProgressDialog();
		if (!activity.activityHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		}
	}
}
