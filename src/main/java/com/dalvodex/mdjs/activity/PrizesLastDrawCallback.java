/*
 * Handles the reply to the last-draw prizes request on the past-draw screen. On success, the
 * prizes are stored in the activity, the draw view is redrawn with them and the loading indicator
 * is hidden. On failure, loading is hidden first and the branch is chosen by the secondTry field.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.PrizesLastDrawResponse;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class PrizesLastDrawCallback implements APICallback {
	final boolean secondTry = true;

	final PastDrawNumberGameActivity activity;

	PrizesLastDrawCallback(PastDrawNumberGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		PrizesLastDrawResponse pResponse = (PrizesLastDrawResponse) response;

		activity.prizes = pResponse.getPrizes();
		activity.updateDrawView();
		PastDrawNumberGameActivity.hideLoading(activity);
	}

	@Override
	public final void onFailure(VolleyError error) {
		PastDrawNumberGameActivity.hideLoading(activity);
		// secondTry is a final field set to true, so a failure always redraws the view with
		// whatever prizes the activity already holds.
		if (secondTry) {
			activity.updateDrawView();
		}
		else {
			// Offer the network settings when the device is offline
			if (!activity.networkStatus.isOnline()) {
				DialogUtils.showInformationSettingsDialog(activity);
			}
			activity.populatePrizes();
		}
	}
}
