/*
 * Handles the request for consecutive draws on the past-draws screen. On success, the returned
 * draws are kept in the activity before the UI is updated. A null result clears the view with date
 * 0 instead of the response date. On failure, the view is cleared and the user sees the
 * network-settings dialog when offline, or the error message otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.DrawConsecutiveResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class PastDrawsConsecutiveCallback implements APICallback {

	final PastDrawsNumberGameActivity activity;

	PastDrawsConsecutiveCallback(PastDrawsNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		DialogUtils.hideDialogs(activity);
		// The result is stored before the null check, so a null result also replaces any draws
		// kept from an earlier request.
		activity.draws = ((DrawConsecutiveResponse) response).getResponse();
		if (activity.draws == null) {
			activity.updateUI(null, 0);
		} else {
			activity.updateUI(activity.draws, ((DrawConsecutiveResponse) response).getDate());
		}
	}

	@Override
	public final void onFailure(VolleyError error) {
		DialogUtils.hideDialogs(activity);
		activity.updateUI(null, 0); // clear view
		if (!activity.tracker.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		} else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}
}
