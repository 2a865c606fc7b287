/*
 * Handles the wallet balance reply for WalletActivity: success shows the balance and hides
 * dialogs, and failure shows a settings or error dialog depending on connectivity.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WalletBalanceResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * 
 * Utility class receiving callbacks as part of task running mechanism
 * 
 */
final class WalletScreenBalanceCallback implements APICallback {

	final WalletActivity activity;
	
	WalletScreenBalanceCallback(WalletActivity parentActivity) {
		activity = parentActivity;
	}

	/**
	 * hideDialogs runs even when the response is null, so loading dialogs close without a balance
	 * being shown.
	 */
	@Override
	public void onSuccess(JSONResponse response) {
		//get response
		WalletBalanceResponse balanceResponse = (WalletBalanceResponse) response;
		
		//show user balance
		if (balanceResponse != null) WalletActivity.showWalletBalance(activity, balanceResponse.getResponse());
		
		//dismiss dialog
		DialogUtils.hideDialogs(activity);
	}

	/**
	 * Connectivity is read when the failure arrives, not taken from the error.
	 */
	@Override
	public void onFailure(VolleyError error) {
		//check network availability
		if (!activity.activityHelper.isOnline()) {
			DialogUtils.showInformationSettingsDialog(activity);
		}
		else {
			DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
		}
	}

}
