/*
 * Handles the reply to the account screen's wallet balance request. On success, the response's
 * current balance is shown through AccountActivity.showWalletBalance. On failure, the user sees
 * the network-settings dialog when offline, or the error message otherwise. Both paths hide the
 * loading dialog last, after any balance or dialog has been shown.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WalletBalanceResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class WalletBalanceCallback implements APICallback {

	final AccountActivity activity;

	WalletBalanceCallback(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONResponse response) {
		WalletBalanceResponse bResponse = (WalletBalanceResponse) response;
		if (null != bResponse) {
			AccountActivity.showWalletBalance(activity, bResponse.getResponse().getCurrentBalance());
		}
		DialogUtils.hideLoadingDialog(activity);
	}

	@Override
	public final void onFailure(VolleyError error) {
		if (!activity.activityHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		} else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
		DialogUtils.hideLoadingDialog(activity);
	}
}
