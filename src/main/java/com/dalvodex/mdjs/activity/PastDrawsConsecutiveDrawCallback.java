/*
 * Handles a consecutive-draws reply on the past-draws screen without storing the draws in the
 * activity. Success hides dialogs and shows the returned draws with their date, or clears the view
 * with null and 0 when none came back. Failure clears the view and then offers network settings
 * when offline, or the error message otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.DrawConsecutiveResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class PastDrawsConsecutiveDrawCallback implements APICallback {
	final PastDrawsNumberGameActivity activity;

	PastDrawsConsecutiveDrawCallback(PastDrawsNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		DialogUtils.hideDialogs(activity);
		// The early return keeps updateUI from running a second time with a null list.
		if (((DrawConsecutiveResponse) response).getResponse() == null) {
			activity.updateUI(null, 0);
			return;
		}
		activity.updateUI(((DrawConsecutiveResponse) response).getResponse(), ((DrawConsecutiveResponse) response).getDate());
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
