/*
 * Handles the lookup of one draw by its draw number on the past-draws screen. Both outcomes first
 * hide any open dialogs. On success, the draw, if present, is put in a list and passed on with the
 * response date, so an unknown number yields an empty list. On failure, the view is cleared with a
 * null list and date 0, and then an offline or error dialog is shown.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.DrawByDrawNumberResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

import java.util.ArrayList;

final class PastDrawsByNumberCallback implements APICallback {
	final PastDrawsNumberGameActivity activity;

	PastDrawsByNumberCallback(PastDrawsNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		DialogUtils.hideDialogs(activity);
		// the UI update takes a list, so the single draw is wrapped in one
		ArrayList draws = new ArrayList();
		// add the draw if one was returned
		if (((DrawByDrawNumberResponse) response).getResponse() != null) {
			draws.add(((DrawByDrawNumberResponse) response).getResponse());
		}
		activity.updateUI(draws, ((DrawByDrawNumberResponse) response).getDate());
	}

	@Override
	public final void onFailure(VolleyError error) {
		DialogUtils.hideDialogs(activity);
		activity.updateUI(null, 0);  // clear view
		// The device's connectivity picks the message: offline leads to the network-settings
		// dialog, online to the server error with OK_FAILURE.
		if (!activity.tracker.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		} else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}
}
